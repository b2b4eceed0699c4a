/*
 * Shows the new-user task tip when task progress arrives. The text depends on whether the progress
 * is UN_RECEIVE, and the background is the same either way. A red-dot notice goes out through
 * ObserverCenter in both cases. The tip is then made visible and reported to the GrowingIO agent,
 * and a HideNewUserTipsRunnable holding this observer is posted to run after 2000 ms.
 */
package com.renranex.roar.fragment

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.R
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.UserTaskFinishProgressResult

internal class UserTaskProgressObserver(val fragment: UserGuideFragment) :
    Observer<UserTaskFinishProgressResult> {
    override fun onChanged(taskProgressResult: UserTaskFinishProgressResult?) {
        // Only the exact string UN_RECEIVE picks the claim-reward text. Any other value, including
        // a null progress, picks the reminder text, and a null result throws.
        if (taskProgressResult!!.progress == "UN_RECEIVE") {
            fragment.requireView().findViewById<TextView>(R.id.newUserThinsTips)
                .text = "今日任务已完成，不要忘记领取奖励哦"
            fragment.requireView().findViewById<TextView>(R.id.newUserThinsTips)
                .setBackgroundResource(com.draridex.hwpeiyuyin.R.drawable.guide_snd_gift_bg)
            ObserverCenter.getInstance().notifyDataChanged(
                IssueKey.ISSUE_SHOW_NOVICE_RED_DOT_NOTIFY,
                true
            )
        } else {
            fragment.requireView().findViewById<TextView>(R.id.newUserThinsTips)
                .text = "别忘记完成今日任务领取奖励哦"
            fragment.requireView().findViewById<TextView>(R.id.newUserThinsTips)
                .setBackgroundResource(com.draridex.hwpeiyuyin.R.drawable.guide_snd_gift_bg)
            ObserverCenter.getInstance().notifyDataChanged(
                IssueKey.ISSUE_SHOW_NOVICE_RED_DOT_NOTIFY,
                true
            )
        }

        fragment.requireView().findViewById<TextView>(R.id.newUserThinsTips).visibility =
            View.VISIBLE
        VdsAgent.onSetViewVisibility(
            fragment.requireView().findViewById<TextView>(R.id.newUserThinsTips),
            View.VISIBLE
        )
        fragment.requireView().findViewById<TextView>(R.id.newUserThinsTips)
            .postDelayed(HideNewUserTipsRunnable(this), 2000)
    }

}
