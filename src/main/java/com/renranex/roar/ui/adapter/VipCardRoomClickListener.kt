/*
 * Logs an analytics event and opens the audio room the VIP card belongs to, labeled 个人主页-去贵宾卡房间,
 * with an empty business type.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.result.RoomVipCard
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.EnterRoomHelper

class VipCardRoomClickListener(private val card: RoomVipCard?) : View.OnClickListener {

    override fun onClick(v: View?) {
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.G_Home_GoVIPCardRoom)

        // A null card yields the string "null" as the room id.
        val roomId = card?.room_id.toString()
        val businessType = ""
        EnterRoomHelper.enterAudioRoom(roomId, businessType, v!!.context, "个人主页-去贵宾卡房间")
    }

}
