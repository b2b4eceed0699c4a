/*
 * Resets a dynamic-feed voice row when playback ends and starts the adapter's timer when it
 * begins. The row's parts arrive as nullable views and are touched only when present. Row data and
 * the adapter come from the parent VoicePlayClickListener.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.utils.VoicePlayerManager
import com.draridex.hwpeiyuyin.R
import unnamed.AgoraEngineManager

class DynamicVoiceCallback constructor(
    private val parent: VoicePlayClickListener, private val view: View?,
    private val imageView: ImageView?, private val container: View?, private val svgaView: SVGAImageView?
) : VoicePlayerManager.PlayerListener {
    override fun onStop() {
        // Marking the row stopped lets its next tap start playback again.
        view?.tag = "停止"
        imageView?.setImageResource(R.drawable.icon_audio_stop)
        // VdsAgent is told of the visibility change along with the view itself.
        container?.let {
            it.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(it, View.VISIBLE)
        }
        // The playing animation is halted and hidden, leaving the container in its place.
        svgaView?.run {
            stopAnimation()
            visibility = View.GONE
        }
        parent.run {
            // Shows the full clip length again, e.g. 30 for a 30-second clip gives 30'; missing
            // info gives 0'.
            viewHolder?.getView<TextView>(R.id.tvTime)?.text = "${data.voiceInfo?.length ?: 0}'"
            adapter.stopTimer()
        }

        // Turns Agora channel playback and local audio back on once the clip is over.
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(true)
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(true)
    }

    override fun onPlaying() {
        parent.run {
            adapter.startTimer(data.voiceInfo?.length ?: 0)
        }
    }

    override fun onAudioFilePlayLength(length: Int) {}
}
