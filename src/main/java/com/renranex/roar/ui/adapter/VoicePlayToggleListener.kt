/*
 * Toggles playback of a chat-up voice clip from the voice button in an RcCommonWordsAdapter row,
 * using the button's tag as its state. Starting a clip turns off Agora channel playback and local
 * audio, and stopping it turns them back on. The adapter's lastVoicePlayView records which button
 * started playback most recently.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.CustomChatUpBean
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.draridex.hwpeiyuyin.R
import com.renranex.roar.utils.VoicePlayerManager
import unnamed.AgoraEngineManager

class VoicePlayToggleListener(val adapter: RcCommonWordsAdapter, val holder: BaseViewHolder?, val bean: CustomChatUpBean) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // With no holder the click does nothing. A tag other than the playing value, including
        // null on a fresh button, takes the start branch.
        var view = holder?.getView<View>(R.id.voiceBtn) ?: return
        // the button's tag holds its current play state
        if (view.tag == "播放") {
            VoicePlayerManager.getInstance().stop()
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(true)
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(true)
            view.tag = "停止"
            adapter.playAnimation(false, p0!!.context, holder?.getView(R.id.voice)!!)
        } else {
            // If a different button was playing, its tag is reset so its next click starts
            // playback instead of stopping. This button then becomes the last-played one.
            if (adapter.lastVoicePlayView != null && adapter.lastVoicePlayView != view) {
                adapter.lastVoicePlayView?.tag = "停止"
            }
            adapter.lastVoicePlayView = view

            VoicePlayerManager.getInstance().setOnPlayerListener(VoicePlayCallback(view, this, p0!!))

            VoicePlayerManager.getInstance().playAudio(bean.voice?.url, true)
            view.tag = "播放"
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(false)
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(false)
            adapter.playAnimation(true, p0!!.context, holder?.getView(R.id.voice)!!)

        }
    }

}
