/*
 * Handles the vote button. An off-mic user first triggers an auto-join-mic broadcast, and the
 * retryAddGame tag is cleared. Then, only in the VOTE or PK_VOTE stage, a locally built vote-start
 * message is handed to the fragment.
 */
package com.renranex.roar.ui.live.fragment

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R
import com.renranex.roar.constant.GameStageType
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.SpyGameManager
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.roundview.RoundTextView

internal class WodiVoteClickListener(private val fragment: WodiGameFragment) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        if (!RoomStateHolder.isUserOnMic(UserHelper.getUserId())) {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_AUTO_JOIN_MIC, 0)
            fragment.requireView().findViewById<RoundTextView>(R.id.retryAddGame).tag = null
        }
        // stage stays null when there is no result or info, so it matches neither vote stage and
        // no vote UI is opened.
        var stage: String? = null
        val result = SpyGameManager.instance.result
        if (result != null) {
            val info = result.info
            if (info != null) {
                stage = info.stage
            }
        }
        if (stage == GameStageType.VOTE.type || stage == GameStageType.PK_VOTE.type) {
            val voteStart = Message.RoomSpyVoteStart()
            val data = Message.RoomSpyVoteStart.Data()
            // Uses SpyGameManager's stored vote targets, not data from a server message.
            data.user_ids = SpyGameManager.instance.voteUserId
            // A missing result, info or countdown all fall back to 0.
            data.timeRemain = SpyGameManager.instance.result?.info?.stage_countdown ?: 0
            voteStart.mData = data
            fragment.onVoteStart(voteStart, true)
        }
    }
}
