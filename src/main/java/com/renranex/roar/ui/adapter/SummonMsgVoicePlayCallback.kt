package com.renranex.roar.ui.adapter

import android.net.Uri
import android.widget.ImageView
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.utils.LogUtils
import com.draridex.hwpeiyuyin.R
import io.rong.imkit.manager.IAudioPlayListener
import unnamed.AgoraEngineManager

/**
 * Ties one row's voice animation to playback. Room audio is switched off while a clip plays and
 * switched back on when it ends.
 */
class SummonMsgVoicePlayCallback internal constructor(private val holder: VoiceClickListener) : IAudioPlayListener {

    /**
     * Completion and stop reset the same way: the static receive icon returns, and the play
     * channel and local audio are re-enabled.
     */
    override fun onComplete(uri: Uri?) {
        LogUtils.i("xxxx", "IAudioPlayListener onStop()")
        // The ref may hold null. Then only the animation and audio state change.
        val imageView = holder.imageRef.element as ImageView?
        imageView?.setImageDrawable(holder.adapter.mContext.resources.getDrawable(R.drawable.rc_ic_voice_receive))
        holder.drawable.stop()
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(true)
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(true)
    }

    override fun onStart(uri: Uri?) {
        LogUtils.i("xxxx", "IAudioPlayListener onStart()")
        val imageView = holder.imageRef.element as ImageView?
        imageView?.setImageDrawable(holder.drawable)
        holder.drawable.start()
        // Both audio paths stay off until onComplete or onStop runs.
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(false)
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(false)
    }

    override fun onStop(uri: Uri?) {
        val imageView = holder.imageRef.element as ImageView?
        imageView?.setImageDrawable(holder.adapter.mContext.resources.getDrawable(R.drawable.rc_ic_voice_receive))
        holder.drawable.stop()
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(true)
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(true)
    }
}
