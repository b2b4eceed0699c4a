/*
 * Handles a tap on a room in the sign-in list. It first records the adapter's sign result for
 * recently registered users, then opens the tapped audio room with a source label chosen by
 * qiandao_type and sets the matching analytics flag. Finally it notifies the adapter's listener.
 */
package com.renranex.roar.ui.adapter

import android.text.TextUtils
import android.view.View
import com.renranex.roar.entity.RoomData
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.EnterRoomHelper
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.TimeUtils
import com.renranex.roar.utils.UserHelper

class AutoSignClickListener(private val adapter: AutoSignRoomListAdapter, private val room: RoomData) : View.OnClickListener {
    override fun onClick(v: View?) {
        // When registerTime is empty, RoomStateHolder.signRet is left unchanged.
        if (!TextUtils.isEmpty(UserHelper.getUserInfo()?.registerTime)) {
            // The register time is parsed with the pattern yyyy-MM-dd HH:mm:ss. The result is kept
            // only while that time plus DAYS_MILLS is still in the future; otherwise it is
            // cleared.
            if (TimeUtils.stringToLong(UserHelper.getUserInfo()?.registerTime,"yyyy-MM-dd HH:mm:ss")+adapter.DAYS_MILLS > System.currentTimeMillis()) {
                RoomStateHolder.signRet = adapter.signResult
            } else {
                RoomStateHolder.signRet = null
            }
        }
        // A null or unknown qiandao_type opens no room, but the listener below is still called.
        when(adapter.signResult?.qiandao_type) {
            "DAY" -> {
                EnterRoomHelper.enterAudioRoom(room.id.toString(), "", adapter.mContext, "日常签到礼包")
                AnalyticsEvents.dailySigninPopToRoom = true
            }
            "NEWUSER" -> {
                val type = room.room_type
                EnterRoomHelper.enterAudioRoom(room.id.toString(), "", adapter.mContext, "新用户签到礼包")
                AnalyticsEvents.newSigninPopToRoom = true
            }
        }
        if(adapter.listener != null){
            adapter.listener?.onClick()
        }
    }
}
