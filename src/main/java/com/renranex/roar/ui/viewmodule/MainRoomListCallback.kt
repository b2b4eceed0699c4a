package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.RoomData
import com.renranex.roar.result.HotRoomListResult

import unnamed.RoarCallback

/**
 * 房间列表回调
 */
class MainRoomListCallback(private val viewModule: MainRoomViewModule) : RoarCallback<HotRoomListResult>() {

    override fun onSuccess(result: HotRoomListResult) {
        super.onSuccess(result)
        // dataList is cast, not copied, so the view shares the result's list.
        viewModule.listDataLiveData.value = result.dataList as MutableList<RoomData>
    }
}
