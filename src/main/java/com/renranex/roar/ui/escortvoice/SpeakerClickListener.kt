/*
 * Speaker button handler for the escort voice screen. It switches speakerphone output through
 * AgoraEngineManager and swaps the button's label and icon to match.
 */
package com.renranex.roar.ui.escortvoice

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.draridex.hwpeiyuyin.R
import unnamed.AgoraEngineManager

internal class SpeakerClickListener(private val activity: EscortVoiceDetailActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // The label text holds the state. The speaker string means speakerphone is off, so it is
        // turned on and the label becomes the close-speaker string. Any other text turns it off
        // and restores the speaker string.
        if (activity.findViewById<TextView>(com.renranex.roar.R.id.tv_one_speaker).text == "扬声器") {
            activity.findViewById<TextView>(com.renranex.roar.R.id.tv_one_speaker).text = "关闭扬声器"
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).setEnableSpeakerphone(true)
            // Each branch sets the label, the engine and the icon together, so all three stay in
            // step.
            activity.findViewById<ImageView>(com.renranex.roar.R.id.iv_one_speaker).setImageResource(R.drawable.icon_speaker_close)
        } else {
            activity.findViewById<TextView>(com.renranex.roar.R.id.tv_one_speaker).text = "扬声器"
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).setEnableSpeakerphone(false)
            activity.findViewById<ImageView>(com.renranex.roar.R.id.iv_one_speaker).setImageResource(R.drawable.icon_speaker_open)
        }
    }
}
