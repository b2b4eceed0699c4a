/*
 * Toggles playback of a dynamic post's voice clip, keeping the state in the tapped view's tag.
 * Starting playback resets any other row remembered in the adapter's rootView, registers a
 * DynamicVoiceCallback, plays the URL and mutes Agora playback and local audio. It also swaps the
 * static voiceLine for an SVGA animation decoded from assets. Stopping undoes these steps on the
 * tapped view only.
 */
package com.renranex.roar.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseViewHolder
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.entity.DynamicData
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.utils.VoicePlayerManager
import com.renranex.roar.utils.SvgaParserHolder
import com.draridex.hwpeiyuyin.R

import unnamed.AgoraEngineManager

/**
 * 动态语音播放/停止点击监听，view 的 tag 记录当前状态
 */
class VoicePlayClickListener(
    internal val adapter: DynamicListAdapter,
    internal val viewHolder: BaseViewHolder,
    internal val data: DynamicData
) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        val ivOper = view.findViewById<ImageView>(R.id.ivOper)
        val voiceLine = view.findViewById<View>(R.id.voiceLine)
        val voiceSvga = view.findViewById<SVGAImageView>(R.id.voiceSvga)
        // With an empty or null voice URL neither branch runs, so the tag and the views stay as
        // they were.
        if (!TextUtils.isEmpty(data.voiceInfo?.voiceUrl)) {

            // Any tag other than "播放" starts playback, including null. For example, a fresh row
            // has a null tag, so its first tap plays and sets "播放", and the second tap stops it.
            if (!TextUtils.equals("播放", view.tag as? String)) {
                // Only one row shows the playing state at a time. The previously playing view gets
                // the "停止" tag, its line shown, its animation hidden and the stop icon back.
                if (adapter.rootView != null && adapter.rootView != view) {
                    adapter.rootView?.tag = "停止"
                    val oriOper = adapter.rootView?.findViewById<ImageView>(R.id.ivOper)
                    val oriVoiceLine = adapter.rootView?.findViewById<View>(R.id.voiceLine)
                    oriVoiceLine?.apply {
                        visibility = View.VISIBLE
                        VdsAgent.onSetViewVisibility(this, View.VISIBLE)
                    }
                    adapter.rootView?.findViewById<SVGAImageView>(R.id.voiceSvga)?.apply {
                        visibility = View.GONE
                        stopAnimation()
                    }
                    oriOper?.setImageResource(R.drawable.icon_audio_stop)
                }
                // Remembering this view lets a later tap on a different row reset it.
                adapter.rootView = view
                // The listener is registered before playAudio, so it is in place when playback
                // starts.
                VoicePlayerManager.getInstance().setOnPlayerListener(
                    DynamicVoiceCallback(
                        this,
                        view,
                        ivOper,
                        voiceLine,
                        voiceSvga
                    )
                )
                ivOper.setImageResource(R.drawable.icon_voice_pause)
                VoicePlayerManager.getInstance().playAudio(data.voiceInfo?.voiceUrl, true)
                view.tag = "播放"
                // Agora channel playback and local audio stay off while the clip plays. The stop
                // branch below turns them back on, and so does VoiceSvgaCallback.onError.
                AgoraEngineManager.getInstance(RoarBaseApplication.getApplication())
                    .enablePlayChannel(false)
                AgoraEngineManager.getInstance(RoarBaseApplication.getApplication())
                    .enableLocalAudio(false)
                voiceLine.visibility = View.GONE
                VdsAgent.onSetViewVisibility(voiceLine, View.GONE)
                voiceSvga.visibility = View.VISIBLE
                SvgaParserHolder.getParser().decodeFromAssets(
                    "svga/voice_svga.svga",
                    VoiceSvgaCallback(voiceSvga, view)
                )
            } else {
                VoicePlayerManager.getInstance().stop()
                AgoraEngineManager.getInstance(RoarBaseApplication.getApplication())
                    .enablePlayChannel(true)
                AgoraEngineManager.getInstance(RoarBaseApplication.getApplication())
                    .enableLocalAudio(true)
                view.tag = "停止"
                ivOper.setImageResource(R.drawable.icon_audio_stop)
                voiceLine.apply {
                    visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(this, View.VISIBLE)
                }
                voiceSvga?.stopAnimation()
                voiceSvga?.visibility = View.GONE
            }
        }
    }
}
