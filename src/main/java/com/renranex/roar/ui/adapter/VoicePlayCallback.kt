/*
 * Links voice-player events to one list row, with holder supplying the row's adapter, data bean
 * and view holder. Playback start runs the adapter's timer for the voice length. Stop restores the
 * row's tag, duration text and animation and re-enables the Agora engine's audio.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.utils.VoicePlayerManager
import com.draridex.hwpeiyuyin.R
import unnamed.AgoraEngineManager

class VoicePlayCallback(val stopTagView: View?, val holder: VoicePlayToggleListener, val animView: View) : VoicePlayerManager.PlayerListener{
    override fun onAudioFilePlayLength(length: Int) {

    }



    override fun onPlaying() {
        // A missing voice or length starts the timer with 0.
        holder.adapter.startTimer(holder.bean.voice?.length?:0)
    }

    override fun onStop() {
        stopTagView?.tag = "停止"
        // The duration text goes back to the full clip length, for example "15'" for a 15-second
        // voice, replacing whatever the countdown left.
        holder.holder?.getView<TextView>(R.id.tvVideoDuration)?.text = "${holder.bean.voice?.length?:0}'"
        holder.adapter.stopTimer()
        // Channel playback and local audio are switched back on once the clip stops.
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(true)
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(true)
        // The !! throws if the holder or its voice ImageView is absent.
        holder.adapter.playAnimation(false, animView.context, holder.holder?.getView<ImageView>(R.id.voice)!!)
    }
}
