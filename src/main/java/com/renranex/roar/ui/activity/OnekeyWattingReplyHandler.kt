/*
 * Handles the waiting screen's two delayed messages, TIME_OUT_MSG and RECOMMEND, by comparing
 * msg.what with the activity's codes. A timeout hands off to the activity. A recommend message
 * reveals the retry button and its caption, worded by the stored summon count.
 */
package com.renranex.roar.ui.activity

import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.TextView
import com.renranex.roar.R
import com.renranex.roar.widget.roundview.RoundTextView
import unnamed.SpHelper

class OnekeyWattingReplyHandler internal constructor(private val activity: OnekeyWattingReplyActivity) : Handler() {

    /**
     * The message may be null, and then neither branch matches.
     */
    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)
        val msgWhat = msg?.what
        when {
            msgWhat == activity.TIME_OUT_MSG -> {
                activity.dispTimeOutViews()
            }
            msgWhat == activity.RECOMMEND -> {
                activity.findViewById<RoundTextView>(R.id.retrySummonBtn)?.visibility = View.VISIBLE
                activity.findViewById<TextView>(R.id.responseTimeOut)?.visibility = View.VISIBLE
                // The stored "summon_count" defaults to 1 when absent. A count of 2 points the
                // user to meeting. Count 1 and every other value, such as 0 or 3, show the
                // recommend texts.
                when (SpHelper.getInt("summon_count", 1)) {
                    1 -> {
                        activity.findViewById<TextView>(R.id.responseTimeOut)?.text = activity.getString(com.draridex.hwpeiyuyin.R.string.goto_commend)
                        activity.findViewById<RoundTextView>(R.id.retrySummonBtn)?.text = activity.getString(com.draridex.hwpeiyuyin.R.string.btn_goto_commend)
                    }
                    2 -> {
                        activity.findViewById<TextView>(R.id.responseTimeOut)?.text = activity.getString(com.draridex.hwpeiyuyin.R.string.goto_Meetting)
                        activity.findViewById<RoundTextView>(R.id.retrySummonBtn)?.text = activity.getString(com.draridex.hwpeiyuyin.R.string.btn_goto_meetting)
                    }
                    else -> {
                        activity.findViewById<TextView>(R.id.responseTimeOut)?.text = activity.getString(com.draridex.hwpeiyuyin.R.string.goto_commend)
                        activity.findViewById<RoundTextView>(R.id.retrySummonBtn)?.text = activity.getString(com.draridex.hwpeiyuyin.R.string.btn_goto_commend)
                    }
                }

            }
        }
    }
}
