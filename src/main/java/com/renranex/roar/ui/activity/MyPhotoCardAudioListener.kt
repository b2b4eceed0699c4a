/*
 * Shows audio playback events on the photo card screen. A reported length is written into the
 * length view and the audio layout is shown. Playing and stop events switch the play view's state
 * through the activity.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.renranex.roar.R
import com.renranex.roar.utils.VoicePlayerManager

/**
 * 播放音频监听
 */
class MyPhotoCardAudioListener(private val activity: MyPhotoCardActivity, private val playView: View, private val lengthView:View?) :VoicePlayerManager.PlayerListener {
    /**
     * 音频时长回调
     */
    override fun onAudioFilePlayLength(length: Int) {
        (lengthView as TextView).setText("${length}'")
        // Fires the audio layout's own click handler. The safe call skips this step if the layout
        // is not found.
        activity.findViewById<LinearLayout>(R.id.audioLayout)?.performClick()

        activity.findViewById<LinearLayout>(R.id.audioLayout)?.visibility = View.VISIBLE
    }

    /**
     * 回调播放中状态
     */
    override fun onPlaying() {
        activity.playState(playView, true)
    }

    /**
     * 回调停止播放状态
     */
    override fun onStop() {
        activity.playState(playView, false)
    }
}
