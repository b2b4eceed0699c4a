/*
 * Stores the fetched live room info as lastRoomInfo, then sets getRoomInfoSuc to true; this order
 * lets observers of the flag read the new info.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.LiveRoomInfoResult

import unnamed.RoarCallback

/**
 * 房间信息回调
 */
class RoomInfoCallback(private val viewModule: MainRoomViewModule) : RoarCallback<LiveRoomInfoResult>() {

    override fun onSuccess(result: LiveRoomInfoResult) {
        super.onSuccess(result)
        viewModule.lastRoomInfo = result
        viewModule.getRoomInfoSuc.value = true
    }

}
