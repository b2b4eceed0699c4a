/*
 * On click, enters the audio room of the bound RoomData by its id as a string, with a fixed source
 * label.
 */
package com.renranex.roar.utils

import android.view.View
import com.renranex.roar.entity.RoomData

class RightRoomClickListener(val roomData: RoomData) : View.OnClickListener {
    override fun onClick(v: View) {
        EnterRoomHelper.enterAudioRoom(roomData.id.toString(), "", v.context, "推荐_推荐房间")
    }
}
