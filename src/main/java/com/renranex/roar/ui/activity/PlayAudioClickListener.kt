/*
 * Click handler that reports the click to VdsAgent, then asks PublishDynamicActivity to play its
 * audio.
 */
package com.renranex.roar.ui.activity

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class PlayAudioClickListener(private val activity: PublishDynamicActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        activity.playAudio()
    }
}
