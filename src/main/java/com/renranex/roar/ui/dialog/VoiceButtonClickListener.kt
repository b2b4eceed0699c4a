/*
 * Click handler that reports the click to the analytics agent, then calls addVoice on the given
 * ChatUpAddDialog.
 */
package com.renranex.roar.ui.dialog

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class VoiceButtonClickListener(private val dialog: ChatUpAddDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.addVoice()
    }
}
