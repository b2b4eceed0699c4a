/*
 * Click handler for the leading hot room in a HotRoomStyle2View; it enters that audio room with an
 * empty second argument and a fixed position-1 source label.
 */
package com.renranex.roar.widget

import android.view.View

import com.renranex.roar.entity.RoomData
import com.renranex.roar.utils.EnterRoomHelper

class HotRoomClickListener(private val view: HotRoomStyle2View, private val room: RoomData) : View.OnClickListener {

    override fun onClick(v: View?) {
        //房间
        EnterRoomHelper.enterAudioRoom(
            room.id.toString(), "",
            view.context,
            "首页-热门-类型2-位置1")
    }
}
