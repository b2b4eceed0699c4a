/*
 * Click handler that opens LoveDeatilActivity from EscortVoiceDetailActivity.
 */
package com.renranex.roar.ui.escortvoice

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.activity.LoveDeatilActivity

internal class LoveDetailClickListener(private val activity: EscortVoiceDetailActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        // No extras are put on the intent, so the detail screen receives no data from this click.
        val intent = Intent(activity, LoveDeatilActivity::class.java)
        activity.startActivity(intent)
    }
}
