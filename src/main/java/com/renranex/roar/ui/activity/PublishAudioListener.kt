/*
 * Reacts to VoicePlayerManager playback events on PublishDynamicActivity. The length callback
 * stores the clip length and shows it followed by an apostrophe. On stop it re-enables Agora
 * channel playback and local audio, swaps the animation for the stop icon, stops the activity
 * timer and rewrites the duration text.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.utils.VoicePlayerManager
import com.draridex.hwpeiyuyin.R
import unnamed.AgoraEngineManager
import java.util.Locale

class PublishAudioListener(private val activity: PublishDynamicActivity) : VoicePlayerManager.PlayerListener {
    override fun onAudioFilePlayLength(length: Int) {
        activity.voiceLength = length
        activity.findViewById<TextView>(R.id.durations)?.text = "${activity.voiceLength}'"
    }

    override fun onPlaying() {
    }

    override fun onStop() {
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(true)
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(true)
        val iv_publish_mic_load = activity.findViewById<ProgressBar>(R.id.iv_publish_mic_load)
        // Tags the progress view with "stop" so its play state can be read back from the view
        // itself.
        iv_publish_mic_load.tag = "stop"
        activity.findViewById<SVGAImageView>(R.id.playAudioAnim)?.stopAnimation()
        activity.findViewById<ImageView>(R.id.playAudioAnim).visibility = View.GONE
        activity.findViewById<ImageView>(R.id.ivAudioStop).visibility = View.VISIBLE
        activity.findViewById<ProgressBar>(R.id.iv_publish_mic_load).indeterminateDrawable = activity.getProgressBarDrawable(R.drawable.icon_audio_stop)

        activity.stopTimer()
        // Rewrites the duration from the stored voiceLength, so 12 becomes 12', replacing whatever
        // text the timer left.
        activity.findViewById<TextView>(R.id.durations).text = String.format(Locale.getDefault(), "%d'", activity.voiceLength)

    }

}
