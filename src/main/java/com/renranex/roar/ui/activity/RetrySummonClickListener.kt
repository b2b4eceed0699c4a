/*
 * Routes taps on retrySummonBtn in OnekeyWattingReplyActivity by comparing the button's visible
 * text with three string resources. A retry label resets the summon through the view model. A
 * go-to-commend label opens MainActivity and tracks an event. A go-to-meeting label opens
 * RDMeetingActivity. The label text therefore works as the button's state.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.R.id
import com.renranex.roar.ui.main.MainActivity
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.widget.roundview.RoundTextView
import com.draridex.hwpeiyuyin.R

internal class RetrySummonClickListener(private val activity: OnekeyWattingReplyActivity) : View.OnClickListener {

    // The button's current title decides which action runs.
    override fun onClick(v: View?) {
        val retrySummonStr = activity.getString(R.string.retry_summon)
        // If the button is missing or has no text, btnTitle is null, no branch matches and the tap
        // does nothing.
        val btnTitle = activity.findViewById<RoundTextView>(id.retrySummonBtn)?.text?.toString()
        if (retrySummonStr == btnTitle) {
            activity.viewModel.resetSummon()
        } else {
            val gotoCommendStr = activity.getString(R.string.btn_goto_commend)
            val gotoCommendTitle = activity.findViewById<RoundTextView>(id.retrySummonBtn)?.text?.toString()
            if (gotoCommendStr == gotoCommendTitle) {
                val i = Intent(activity, MainActivity::class.java)
                // MainActivity receives pageIndex 0 as an extra.
                i.putExtra("pageIndex", 0)
                activity.startActivity(i)
                // This analytics event is tracked only on this branch, after the activity has been
                // started.
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.getE_Calling_GoSquare())
            } else {
                val gotoMeetingStr = activity.getString(R.string.btn_goto_meetting)
                val gotoMeetingTitle = activity.findViewById<RoundTextView>(id.retrySummonBtn)?.text?.toString()
                // A label matching none of the three strings falls through with no action.
                if (gotoMeetingStr == gotoMeetingTitle) {
                    val i = Intent(activity, RDMeetingActivity::class.java)
                    activity.startActivity(i)
                }
            }
        }
    }
}
