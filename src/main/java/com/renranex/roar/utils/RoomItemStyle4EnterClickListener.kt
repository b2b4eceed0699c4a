package com.renranex.roar.utils

import android.view.View
import com.renranex.roar.entity.RoomData

internal class RoomItemStyle4EnterClickListener(private val source: String?, val data: RoomData, val view: View) :
    View.OnClickListener {
    override fun onClick(v: View) {
        var source: String? = source
        // A leading '-' marks a suffix, which is appended to the current enter-room source.
        if (source != null && source.startsWith("-")) {
            source = AnalyticsEvents.getEnterRoomSource() + source
        }
        if (source == null) {
            // With no source, one is derived from the room category, with a fallback.
            when (data.cateName) {
                "热门房间" -> source = "推荐_热门房间"
                "最新房间" -> source = "推荐_最新房间"
                "为你推荐" -> source = "推荐_为你推荐"
                else -> source = "推荐_推荐房间"
            }
        }
        EnterRoomHelper.enterAudioRoom(
            data.id.toString(), "",
            view.context, source
        )
    }

}
