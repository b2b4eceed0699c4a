/*
 * Click listener that first reports the tap to the GrowingIO agent, then asks the owning
 * PublishDialog to add a voice.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * 添加语音
 */

class AddVoiceClickListener(private val host: PublishDialog): View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        host.addVoice()
    }
}
