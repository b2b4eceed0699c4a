/*
 * Click handler for a grid entry of HotRoomStyle2View's adapter that enters its room and labels
 * the source with position + 2, so grid position 0 reports slot 2, after the slot 1 used by
 * HotRoomClickListener.
 */
package com.renranex.roar.widget

import android.view.View

import com.renranex.roar.entity.RoomData
import com.renranex.roar.utils.EnterRoomHelper

internal class HotRoomPositionClickListener(private val owner: HotRoomStyle2View.GirdAdapter, private val room: RoomData, private val position: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        //房间
        EnterRoomHelper.enterAudioRoom(
            room.id.toString(),
            "",
            owner.hotRoomView.context,
            "首页-热门-类型2-位置${position + 2}")
    }
}
