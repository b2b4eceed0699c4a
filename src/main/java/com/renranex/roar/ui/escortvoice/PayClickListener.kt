/*
 * Pay button handler that opens PayActivity with a "from" extra set to 1v1.
 */
package com.renranex.roar.ui.escortvoice

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.activity.PayActivity

internal class PayClickListener(private val activity: EscortVoiceDetailActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        // Clicks are acted on only while the view is visible, so an invisible or gone button does
        // nothing.
        if (v.visibility == View.VISIBLE) {
            val intent = Intent(activity, PayActivity::class.java)
            intent.putExtra("from", "1v1")
            activity.startActivity(intent)
        }
    }
}
