/*
 * Toggles a chat-up voice clip on tap, keeping the row's play state in its itemView tag. While a
 * clip plays, Agora channel playback and local audio are off, and they come back on when it stops.
 * The adapter tracks the last playing row so that only one row is marked as playing.
 * CustomChatUpVoiceListener also resets the tag and Agora state when playback ends by itself.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.entity.CustomChatUpBean
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.utils.VoicePlayerManager
import unnamed.AgoraEngineManager

/**
 * 点击播放语音
 *
 */
class VoiceItemClickListener(
    val adapter: CustomChatUpAdapter,
    val holder: BaseViewHolder,
    val bean: CustomChatUpBean
) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)

        holder?.run {
            itemView?.run {
                // 播放 means this row is playing, so the tap stops it; any other tag, or none,
                // starts it.
                if ("播放" == tag) {
                    VoicePlayerManager.getInstance().stop()
                    AgoraEngineManager.getInstance(RoarBaseApplication.getApplication())
                        .enablePlayChannel(true)
                    AgoraEngineManager.getInstance(RoarBaseApplication.getApplication())
                        .enableLocalAudio(true)
                    tag = "停止"

                } else {

                    // The row that was playing before is marked stopped, so its next tap starts
                    // rather than stops.
                    if (adapter.lastVoicePlayView != null && adapter.lastVoicePlayView != this) {
                        adapter.lastVoicePlayView?.tag = "停止"
                    }
                    adapter.lastVoicePlayView = this

                    // The listener is set before playAudio, so this clip's events reach this row.
                    VoicePlayerManager.getInstance().setOnPlayerListener(
                        CustomChatUpVoiceListener(this, this@VoiceItemClickListener)
                    )
                    VoicePlayerManager.getInstance()
                        .playAudio(bean.voice?.url, true)
                    tag = "播放"

                    // Agora is silenced only after playback has been asked for; the stop branch
                    // above and the listener's onStop turn it back on.
                    AgoraEngineManager.getInstance(RoarBaseApplication.getApplication())
                        .enablePlayChannel(false)
                    AgoraEngineManager.getInstance(RoarBaseApplication.getApplication())
                        .enableLocalAudio(false)
                }
            }
        }
    }
}
