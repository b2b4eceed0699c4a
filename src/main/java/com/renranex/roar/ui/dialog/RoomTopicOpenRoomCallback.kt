package com.renranex.roar.ui.dialog

import com.renranex.roar.result.OpenRoomResult
import com.renranex.roar.utils.EnterRoomHelper
import com.renranex.roar.utils.ToastUtils

import unnamed.RoarCallback

class RoomTopicOpenRoomCallback(private val dialog: RoomTopicDialog, private val roomId: Int) : RoarCallback<OpenRoomResult>() {
    override fun onSuccess(result: OpenRoomResult) {
        super.onSuccess(result)
        // The dialog closes on any success. roomId comes from the constructor, not from the
        // result.
        dialog.dismiss()
        if(roomId>0) {
            EnterRoomHelper.enterAudioRoom(roomId.toString(),"",dialog.context,"主播开播房间")
        }else{
            ToastUtils.showToast("openRoomId错误!")
        }
    }
}
