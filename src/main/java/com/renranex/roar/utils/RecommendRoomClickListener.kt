/*
 * Opens the audio room for the tapped left-side recommended room, passing its id as a string and a
 * fixed source label.
 */
package com.renranex.roar.utils

import android.view.View
import com.renranex.roar.entity.RoomData

//左侧推荐房间点击事件
internal class RecommendRoomClickListener(val roomData: RoomData) : View.OnClickListener {
    override fun onClick(v: View) {
        EnterRoomHelper.enterAudioRoom(roomData.id.toString(), "", v.context, "推荐_推荐房间")
    }
}
