/*
 * Mirrors voice playback onto the InviteCpDialog's views: it sets the duration label, swaps the
 * play and stop background and records the state in the layout's tag. While playing, it also hands
 * an SVGA animation to SvgaPlayAudioCallback.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.utils.VoicePlayerManager
import com.renranex.roar.utils.SvgaParserHolder
import com.draridex.hwpeiyuyin.R

class AudioPlayCallback(internal val host: InviteCpDialog): VoicePlayerManager.PlayerListener {

    override fun onAudioFilePlayLength(len: Int) {
        // Shows the length followed by an apostrophe, for example 12 becomes "12'".
        host.findViewById<TextView>(R.id.durations1).text = len.toString() + "'"
    }

    override fun onPlaying() {
        host.findViewById<RelativeLayout>(R.id.auioPlayViewLayout).setBackgroundResource(R.drawable.audio_playing_img)
        // The tag keeps the current state as text, "播放" here and "停止" in onStop, so it can be read
        // back from the view.
        host.findViewById<RelativeLayout>(R.id.auioPlayViewLayout).tag = "播放"
        // The callback is given this listener so it can reach host through it.
        SvgaParserHolder.getParser().decodeFromAssets("svga/audio_playing.svga", SvgaPlayAudioCallback(this))
    }

    override fun onStop() {
        host.findViewById<SVGAImageView>(R.id.playAudioAnim).visibility = View.GONE
        host.findViewById<RelativeLayout>(R.id.auioPlayViewLayout).tag = "停止"
        host.findViewById<RelativeLayout>(R.id.auioPlayViewLayout).setBackgroundResource(R.drawable.audio_play_stop_img)
    }

}
