/*
 * Discards a recording on the publish screen. It stops playback, deletes the audio file, swaps the
 * mic layout for the default one, disables the play area and stops the activity's timer.
 */
package com.renranex.roar.ui.activity

import java.io.File
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R
import com.renranex.roar.utils.VoicePlayerManager

class PublishDynamicClearListener(private val activity: PublishDynamicActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        VoicePlayerManager.getInstance().stop()
        // A null path skips deletion, and the boolean result of delete is ignored.
        val audioFile = activity.audioFilePath?.let { File(it) }
        if (audioFile != null) {
            audioFile.delete()
        }
        val micLayout = activity.findViewById<RelativeLayout>(R.id.layout_mic)
        micLayout.visibility = View.GONE
        // Every visibility change is reported to VdsAgent right after it is set.
        VdsAgent.onSetViewVisibility(micLayout, View.GONE)
        val defaultLayout = activity.findViewById<LinearLayout>(R.id.layout_default)
        defaultLayout.visibility = View.VISIBLE
        VdsAgent.onSetViewVisibility(defaultLayout, View.VISIBLE)
        activity.findViewById<RelativeLayout>(R.id.auioPlayViewLayout).isEnabled = false
        activity.stopTimer()
        // Playback is stopped a second time, after the timer has stopped.
        VoicePlayerManager.getInstance().stop()
    }
}
