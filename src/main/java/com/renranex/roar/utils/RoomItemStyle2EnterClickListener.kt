package com.renranex.roar.utils

import android.view.View
import com.renranex.roar.entity.RoomData

class RoomItemStyle2EnterClickListener(private val mSource: String?, private val mRoom: RoomData, private val mView: View) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A source starting with "-" is a suffix: "-x" becomes the current enter-room source
        // followed by "-x".
        val mSource = if (mSource?.startsWith("-") == true) AnalyticsEvents.getEnterRoomSource() + mSource else this.mSource
        // A null source falls back to a label chosen by the room's category name.
        EnterRoomHelper.enterAudioRoom((mRoom.id).toString(), "", mView.context, mSource ?: when (mRoom.cateName) {
            "为你推荐" -> "推荐_为你推荐"
            "热门房间" -> "推荐_热门房间"
            "最新房间" -> "推荐_最新房间"
            else -> "推荐_推荐房间"
        })
    }
}
