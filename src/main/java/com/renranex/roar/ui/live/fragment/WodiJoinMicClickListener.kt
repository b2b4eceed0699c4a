/*
 * Handles the join-game button. A user already on a mic joins through the view model. Otherwise an
 * auto-join-mic request is broadcast, and the user id is stored as the addGame button's tag.
 * Either way, every click then tracks an undercover-join event and a sit-down event. The sit-down
 * event's JSON properties come from RoomStateHolder.mResult when it is set.
 */
package com.renranex.roar.ui.live.fragment

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.roundview.RoundTextView
import org.json.JSONObject

internal class WodiJoinMicClickListener(private val fragment: WodiGameFragment) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        if (RoomStateHolder.isUserOnMic(UserHelper.getUserId())) {
            fragment.viewModel.joinGame()
        } else {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_AUTO_JOIN_MIC, 0)
            // Only the off-mic path tags addGame; the on-mic path leaves the tag unchanged.
            fragment.requireView().findViewById<RoundTextView>(R.id.addGame).tag = UserHelper.getUserId()
        }
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_UndercoverJoinGame())
        try {
            val j = JSONObject()
            //上麦方式
            j.put("SitDownSource", "上麦按钮")
            // With no room result, only SitDownSource is sent. Otherwise the room id is always
            // added, while owner and guild ids are added only when present.
            if (RoomStateHolder.mResult == null) {
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_SitDown(), j)
            } else {
                j.put("RoomID", RoomStateHolder.mResult!!.id)
                if (RoomStateHolder.mResult!!.owner != null) {
                    j.put("RoomOwnerID", RoomStateHolder.mResult!!.owner.id)
                }
                if (RoomStateHolder.mResult!!.family_info != null) {
                    j.put("GuildID", RoomStateHolder.mResult!!.family_info.id)
                }
                when {
                    RoomStateHolder.checkRoomType(0) -> {
                        j.put("RoomType", "连麦交友")
                    }
                    RoomStateHolder.checkRoomType(1) -> {
                        j.put("RoomType", "多人派对")
                    }
                    RoomStateHolder.checkRoomType(2) -> {
                        j.put("RoomType", "个人直播")
                    }
                }

                // RoomTopic is sent only for type-0 rooms that have topic data.
                if (RoomStateHolder.mResult!!.topicData != null && RoomStateHolder.checkRoomType(0)) {
                    j.put("RoomTopic", RoomStateHolder.mResult!!.topicData.topic)
                }
                j.put("RoomMode", AnalyticsEvents.getRoomMode())
                j.put("RoomPlay", AnalyticsEvents.getRoomPlay())
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_SitDown(), j)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
