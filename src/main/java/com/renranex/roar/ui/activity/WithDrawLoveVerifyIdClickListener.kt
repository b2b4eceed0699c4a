/*
 * Click handler that opens VerifyIDWithNoActivity from the host's activity, passing
 * INTENT_FROM_MAIN as false; the clicked view itself is never read.
 */
package com.renranex.roar.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View

/**
 * 实名认证
 */
internal class WithDrawLoveVerifyIdClickListener(private val host: WithDrawLoveSubmitClickListener) : View.OnClickListener {
    override fun onClick(v: View?) {
        // host always holds its activity.
        val context: Activity = host.activity
        val intent = Intent(context, VerifyIDWithNoActivity::class.java)
        intent.putExtra(VerifyIDWithNoActivity.INTENT_FROM_MAIN, false)
        // The activity, not the view's context, starts the screen.
        context.startActivity(intent)
    }
}
