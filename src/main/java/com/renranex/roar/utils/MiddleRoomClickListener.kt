/*
 * Opens the audio room for the tapped middle-section room, passing its id as a string and a fixed
 * source label.
 */
package com.renranex.roar.utils

import android.view.View
import com.renranex.roar.entity.RoomData

//中间部分房间项点击事件
internal class MiddleRoomClickListener(val roomData: RoomData) : View.OnClickListener {
    override fun onClick(v: View) {
        EnterRoomHelper.enterAudioRoom(roomData.id.toString(), "", v.context, "推荐_推荐房间")
    }
}
