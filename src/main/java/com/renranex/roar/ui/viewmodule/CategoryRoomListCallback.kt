/*
 * Turns a page of rooms into list data for CatetoryRoomListViewModule. It advances nextPageIndex,
 * gives each room a display item type, and posts the page to the first-page or load-more LiveData.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.fragment.CategoryRoomListFragment
import com.renranex.roar.fragment.RecommandFragment
import com.renranex.roar.result.RecommRoomForYouListResult
import unnamed.RoarCallback

class CategoryRoomListCallback(val catetoryRoomListViewModule:CatetoryRoomListViewModule,val refreshType:Int,val roomType:String):RoarCallback<RecommRoomForYouListResult>(){
    override fun onSuccess(recommRoomForYouListResult: RecommRoomForYouListResult) {
        super.onSuccess(recommRoomForYouListResult)
        // nextPageIndex only moves forward while pages remain. Page 2 of 5 sets it to 3, but page
        // 5 of 5 leaves it unchanged.
        if(recommRoomForYouListResult.page<recommRoomForYouListResult.total_page){
            catetoryRoomListViewModule.nextPageIndex=recommRoomForYouListResult.page+1
        }
        // refreshType 1 is treated as a first-page load; any other value goes down the load-more
        // branch.
        if(refreshType == 1){
            recommRoomForYouListResult.items?.let {
                // Only a first-page load with menuId ALL gives indices 0, 1 and 2 the top-three
                // type. The rest, and all load-more items, are typed by roomType.
                it.forEachIndexed { index, roomData ->
                    if (index < 3 && catetoryRoomListViewModule.menuId=="ALL") {
                        roomData.itemType = RecommandFragment.ROOM_TYPE_TOP_THREE
                    } else if (CategoryRoomListFragment.SINGLE_PEOPLE_TYPE == roomType) {
                        roomData.itemType = RecommandFragment.ROOM_TYPE_1
                    } else {
                        roomData.itemType = RecommandFragment.ROOM_TYPE_2
                    }
                }
            }
            catetoryRoomListViewModule.roomListLiveData.value = recommRoomForYouListResult
        }else{
            recommRoomForYouListResult.items?.let {
                it.forEach { roomData ->
                    if (CategoryRoomListFragment.SINGLE_PEOPLE_TYPE == roomType) {
                        roomData.itemType = RecommandFragment.ROOM_TYPE_1
                    } else {
                        roomData.itemType = RecommandFragment.ROOM_TYPE_2
                    }
                }

            }
            catetoryRoomListViewModule.moreRoomListLiveData.value = recommRoomForYouListResult
        }
    }
}
