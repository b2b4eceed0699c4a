/*
 * Reacts to voice player events for one voice item in the trends list. onPlaying starts the
 * adapter's timer from the clip length and onStop stops it, so both share that timer. onStop also
 * restores the idle icon, the wave and the duration text, hides the animation, and re-enables the
 * Agora play channel and local audio.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.utils.VoicePlayerManager
import com.draridex.hwpeiyuyin.R
import unnamed.AgoraEngineManager

internal class VoicePlayViewCallback(private val voiceItem: TrendsVoiceClickListener,
                            private val tagView: View?,
                            private val stateIcon: ImageView?,
                            private val waveView: View?,
                            private val animView: SVGAImageView?
)
    : VoicePlayerManager.PlayerListener{
    override fun onStop() {
        tagView?.tag = "停止"
        stateIcon?.setImageResource(R.drawable.icon_audio_stop)
        waveView?.visibility = View.VISIBLE
        animView?.stopAnimation()
        animView?.visibility = View.GONE
        voiceItem.holder?.getView<TextView>(R.id.tvTime)?.let {
            // Restores the clip length followed by an apostrophe, so a length of 15 shows as 15'.
            // A missing voiceInfo shows 0'.
            it.text ="${ voiceItem.data.voiceInfo?.length ?: 0}'"
        }
        voiceItem.trendsAdapter.stopTimer()
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(true)
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(true)
    }

    override fun onPlaying() {
        voiceItem.trendsAdapter.startTimer(voiceItem.data.voiceInfo?.length ?: 0)
    }

    override fun onAudioFilePlayLength(len: Int) {
    }
}
