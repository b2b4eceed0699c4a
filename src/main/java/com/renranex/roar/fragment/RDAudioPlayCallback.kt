/*
 * Connects voice playback events to the meeting fragment's UI. Playing and stopping switch the
 * play view's state, and the reported clip length is shown in the time view. Stopping also turns
 * audio back on in the Agora engine.
 */
package com.renranex.roar.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.renranex.roar.R
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.utils.VoicePlayerManager
import unnamed.AgoraEngineManager

// 播放回调
class RDAudioPlayCallback(private val rdMeetingFragment: RDMeetingFragment, private val playView: View, private val timeView: View) : VoicePlayerManager.PlayerListener {

    override fun onStop() {
        rdMeetingFragment.playState(playView, false)
        // Channel playback and local audio are both re-enabled through AgoraEngineManager, using
        // the application instance.
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(true)
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(true)
    }

    override fun onPlaying() {
        rdMeetingFragment.playState(playView, true)
    }

    /**
     * timeView must be a TextView; a length of 5 is shown as 5'.
     */
    override fun onAudioFilePlayLength(voiceLen: Int) {
        (timeView as TextView).text = voiceLen.toString() + "'"
        // audioLayout's own click handler runs first; then the layout is made visible and
        // audioPlaying is set to true.
        rdMeetingFragment.view?.findViewById<LinearLayout>(R.id.audioLayout)?.performClick()
        rdMeetingFragment.view?.findViewById<LinearLayout>(R.id.audioLayout)?.visibility = View.VISIBLE
        rdMeetingFragment.audioPlaying = true
    }
}
