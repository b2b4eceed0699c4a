/*
 * Reacts to AudioPlayer events for a RoomHudongNestedGiftPage. When AudioPlayer reports a stop, it
 * restores Agora channel playback and local audio and resets the play controls. It also writes
 * "停止" into the auioPlayViewLayout tag, which is the same value AuditionButtonClickListener sets
 * after a manual stop. Reported clip lengths are kept for the progress animation.
 */
package com.renranex.roar.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.renranex.roar.R
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.utils.AudioPlayer
import com.renranex.roar.widget.roundview.RoundRelativeLayout
import com.draridex.hwpeiyuyin.R as HwR

import unnamed.AgoraEngineManager

class NestedGiftPageAudioListener(private val page: RoomHudongNestedGiftPage): AudioPlayer.PlayListener {

    /**
     * Nothing happens while audio is playing.
     */
    override fun onPlaying() {

    }

    override fun onStop() {
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(true)
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(true)
        page.findViewById<ImageView>(R.id.ivAudioStop).visibility = View.GONE
        page.findViewById<TextView>(R.id.tingTV).visibility = View.VISIBLE
        page.findViewById<RoundRelativeLayout>(R.id.auioPlayViewLayout).tag = "停止"
        page.findViewById<ImageView>(R.id.ivOper).setImageResource(HwR.drawable.icon_audio_stop_1)
        page.stopAudioProgressAnim()
    }

    override fun onAudioFilePlayLength(playLength: Int) {
        // Stored as a Long in lastTime. AuditionButtonClickListener resumes the progress animation
        // from this value only while it is above zero.
        page.lastTime = playLength.toLong()
    }
}
