/*
 * Reacts to playback of a trend's voice clip on the detail screen by updating the row view it was
 * given. When playback starts, it begins the activity's timer from the voice length. When playback
 * stops, it resets the row's icon, line, animation and time label, then turns the Agora play
 * channel and local audio back on.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.growingio.android.sdk.autoburry.VdsAgent
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.entity.TrendData
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.utils.VoicePlayerManager
import com.draridex.hwpeiyuyin.R
import kotlin.jvm.internal.Ref

import unnamed.AgoraEngineManager

class VoicePlayCallback(
    private val data: TrendData?,
    private val ref: Ref.ObjectRef<*>,
    private val activity: TrendDetailActivity,
    private val view: View
) : VoicePlayerManager.PlayerListener {

    /**
     * Progress callbacks are ignored.
     */
    override fun onAudioFilePlayLength(playTime: Int) {

    }

    override fun onPlaying() {
        // A missing trend, voice info or length gives the timer 0.
        val size: Long = data?.voiceInfo?.length?.toLong() ?: 0L
        activity.startTimer(size, view.findViewById<TextView>(R.id.tvTime))
    }

    override fun onStop() {
        (ref.element as SVGAImageView?)?.tag = "停止"
        view.findViewById<ImageView>(R.id.ivOper)?.setImageResource(R.drawable.icon_audio_stop)
        val voiceLine = view.findViewById<View>(R.id.voiceLine)
        if (voiceLine != null) {
            voiceLine.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(voiceLine, View.VISIBLE)
        }
        view.findViewById<SVGAImageView>(R.id.voiceSvga)?.stopAnimation()
        view.findViewById<SVGAImageView>(R.id.voiceSvga)?.visibility = View.GONE
        // The label shows the length followed by an apostrophe, so a length of 15 shows 15' and a
        // missing length shows 0'.
        view.findViewById<TextView>(R.id.tvTime)?.text = "${data?.voiceInfo?.length ?: 0}'"

        //播放结束恢复通道
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(true)
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(true)
    }
}
