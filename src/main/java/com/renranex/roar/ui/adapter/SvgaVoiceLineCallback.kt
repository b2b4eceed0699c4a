/*
 * Parse callback for a voice-line animation: on success it shows the SVGA view and loops the
 * decoded animation; on failure it falls back to the static voiceLine child of voiceLineView,
 * hides the SVGA view and re-enables channel playback and local audio through AgoraEngineManager.
 */
package com.renranex.roar.ui.adapter

import android.view.View

import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.draridex.hwpeiyuyin.R

import unnamed.AgoraEngineManager

/**
 * 播放SVGA动画动画
 * @property svgaView  SVGAImageView
 * @property voiceLineView 包含voiceLine的视图，解析失败时显示其中的voiceLine
 */
class SvgaVoiceLineCallback internal constructor(private val svgaView: SVGAImageView?, private val voiceLineView: View?) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        // A null svgaView makes success a no-op; the fallback view is not touched on this path.
        svgaView?.let {
            val drawable = SVGADrawable(videoItem)
            it.visibility = View.VISIBLE
            it.setImageDrawable(drawable)
            it.loops = 0
            it.startAnimation()
        }
    }

    override fun onError() {
        voiceLineView?.findViewById<View>(R.id.voiceLine)?.visibility = View.VISIBLE
        svgaView?.visibility = View.GONE
        //重置播放状态
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(true)
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(true)
    }
}
