/*
 * Click listener that closes the OnekeyWattingReplyActivity it holds.
 */
package com.renranex.roar.ui.activity

import android.view.View

internal class FinishClickListener(private val activity: OnekeyWattingReplyActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
