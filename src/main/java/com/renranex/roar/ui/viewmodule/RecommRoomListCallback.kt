/*
 * Handles a page of recommended rooms for CatetoryRoomListViewModule. Every item is tagged
 * ROOM_TYPE_MIKE_FRIEND before the page is posted to the same LiveData pair that
 * CategoryRoomListCallback uses.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.fragment.RecommandFragment
import com.renranex.roar.result.RecommRoomForYouListResult
import unnamed.RoarCallback

class RecommRoomListCallback(val catetoryRoomListViewModule:CatetoryRoomListViewModule,val refreshType:Int):RoarCallback<RecommRoomForYouListResult>(){
    override fun onSuccess(recommRoomForYouListResult: RecommRoomForYouListResult) {
        super.onSuccess(recommRoomForYouListResult)
        // Page 1 of 4 sets nextPageIndex to 2; on the last page it keeps its previous value.
        if(recommRoomForYouListResult.page<recommRoomForYouListResult.total_page){
            catetoryRoomListViewModule.nextPageIndex=recommRoomForYouListResult.page+1
        }
        recommRoomForYouListResult.items?.let {
            it.forEach {
                it.itemType = RecommandFragment.ROOM_TYPE_MIKE_FRIEND
            }
        }
        // refreshType 1 posts to roomListLiveData; any other value posts to moreRoomListLiveData.
        if(refreshType == 1){
            catetoryRoomListViewModule.roomListLiveData.value = recommRoomForYouListResult
        }else{
            catetoryRoomListViewModule.moreRoomListLiveData.value = recommRoomForYouListResult

        }
    }
}
