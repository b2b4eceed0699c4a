/*
 * Reacts to playback events for a chat-up voice clip started by VoiceItemClickListener, reaching
 * its adapter, holder and bean through the parent. While the clip plays, the adapter's timer runs;
 * on stop, the row is reset and Agora audio is turned back on.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import android.widget.TextView
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.utils.VoicePlayerManager
import com.draridex.hwpeiyuyin.R
import unnamed.AgoraEngineManager

class CustomChatUpVoiceListener constructor(
    private val view: View?,
    private val parent: VoiceItemClickListener
) : VoicePlayerManager.PlayerListener {

    override fun onPlaying() {
        parent.run {
            // The timer gets the clip length, or 0 when the bean has no voice.
            adapter.startTimer(bean.voice?.length ?: 0)
        }
    }

    override fun onAudioFilePlayLength(length: Int) {}

    override fun onStop() {
        // view is the row's itemView, so the next tap on this row starts playback again.
        view?.tag = "停止"
        parent.run {
            // Puts back the full length, e.g. a 12-second clip shows 12'.
            holder?.getView<TextView>(R.id.tvVideoDuration)?.text = "${bean.voice?.length ?: 0}'"
            adapter.stopTimer()
        }

        // Undoes the Agora switch-off that VoiceItemClickListener makes when playback begins.
        AgoraEngineManager.getInstance(
            RoarBaseApplication.getApplication()
        ).enablePlayChannel(true)
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(true)
    }
}
