/*
 * Click handler that only forwards to audioChatDetailNarrow on EscortVoiceDetailActivity, after
 * the VdsAgent click hook.
 */
package com.renranex.roar.ui.escortvoice

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class NarrowClickListener(private val activity: EscortVoiceDetailActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.audioChatDetailNarrow()
    }
}
