/*
 * Holds paging state for the hot-room recommendation list; each request asks for 20 rooms and
 * hands the reply to HotRoomMoreRoomsCallback with this view model.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.entity.RoomData
import com.renranex.roar.network.repository.MainRepository
import com.renranex.roar.result.RecommModuleMoreRoomsResult
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.UserHelper

class HotRoomVM : KotlinBaseViewModel() {

    var hotDatas: List<RoomData>? = listOf()

    var newData = MutableLiveData<RecommModuleMoreRoomsResult>()
    var moreData = MutableLiveData<RecommModuleMoreRoomsResult>()
    /**
     * Nothing in this class advances it; loadNextPage requests whatever page it holds.
     */
    var nextPageIndex = 1

    fun getNewRoomRecommedRoomDatas(page : Int = 1) {

        // Page size is fixed at 20, and the access token is read at call time.
        MainRepository.netService.getNewRoomRecommModuleRooms(page, 20, UserHelper.getAccessToken()).enqueue(HotRoomMoreRoomsCallback(this))
    }

    fun loadNextPage() {
        getNewRoomRecommedRoomDatas(nextPageIndex)
    }

    companion object {

    }
}
