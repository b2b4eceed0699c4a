package com.renranex.roar.ui.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.entity.TrendData
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.utils.VoicePlayerManager
import com.renranex.roar.utils.SvgaParserHolder
import com.draridex.hwpeiyuyin.R
import unnamed.AgoraEngineManager

/**
 * 语音播放回调
 */
internal class TrendsVoiceClickListener(val trendsAdapter: TrendsAdapter, val holder: BaseViewHolder, val data: TrendData) : View.OnClickListener {
    /**
     * A tap toggles playback. A "播放" tag means this item is playing, and any other tag (null
     * included) starts it. Nothing happens when the voice URL is null or empty.
     */
    override fun onClick(view: View) {

        val ivOper = view.findViewById<ImageView>(R.id.ivOper)
        val voiceLineView = view.findViewById<View>(R.id.voiceLine)
        val svgaView = view.findViewById<SVGAImageView>(R.id.voiceSvga)

        val voiceUrl = data.voiceInfo?.voiceUrl
        if (voiceUrl?.isNotEmpty() == true) {
            if ("播放" == view.tag as? String) {
                VoicePlayerManager.getInstance().stop()
                // Agora playback and local audio are switched off while a clip plays, and switched
                // back on only after local playback stops.
                AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(true)
                AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(true)
                view.tag = "停止"
                ivOper.setImageResource(R.drawable.icon_audio_stop)
                voiceLineView.visibility = View.VISIBLE
                svgaView?.stopAnimation()
                svgaView?.visibility = View.GONE

            } else {
                // 停止上一个正在播放的条目
                if (trendsAdapter.containerView != null
                        && trendsAdapter.containerView !== view) {
                    // The adapter keeps one playing view in containerView. The earlier item is
                    // reset to its stopped look, so only one row shows the animation.
                    trendsAdapter.containerView?.tag = "停止"
                    val ivOper = trendsAdapter.containerView?.findViewById<ImageView>(R.id.ivOper)
                    trendsAdapter.containerView?.findViewById<View>(R.id.voiceLine)?.visibility = View.VISIBLE
                    val svgaView = trendsAdapter.containerView?.findViewById<SVGAImageView>(R.id.voiceSvga)
                    svgaView?.visibility = View.GONE
                    svgaView?.stopAnimation()
                    ivOper?.setImageResource(R.drawable.icon_audio_stop)
                }

                // Stored so that a tap on another item can reset this one.
                trendsAdapter.containerView = view

                val mb = VoicePlayViewCallback(this, view, ivOper,voiceLineView,svgaView)

                // The listener is replaced before playAudio, so callbacks for the new clip reach
                // this item's views.
                VoicePlayerManager.getInstance().setOnPlayerListener(mb)
                ivOper.setImageResource(R.drawable.icon_voice_pause)

                VoicePlayerManager.getInstance().playAudio(data.voiceInfo?.voiceUrl, true)

                view.tag = "播放"

                AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(false)
                AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(false)
                voiceLineView.visibility = View.GONE
                svgaView.visibility = View.VISIBLE

                // The animation is decoded again from assets each time playback starts.
                SvgaParserHolder.getParser().decodeFromAssets("svga/voice_svga.svga", SvgaVoiceLineCallback(svgaView!!,view))
            }
        }
    }

}
