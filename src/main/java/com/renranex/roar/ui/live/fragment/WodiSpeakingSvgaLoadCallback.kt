package com.renranex.roar.ui.live.fragment

import android.view.View
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renranex.roar.R

/**
 * @Description: SVGA资源解析完成后，展示动画
 */
class WodiSpeakingSvgaLoadCallback(private val dialog: WodiGameFragment, private val playedFrames: Long) : SVGAParser.ParseCompletion {
    /**
     * SVGA解析完成，开始播放动画
     */
    override fun onComplete(videoItem: SVGAVideoEntity) {
        val dynamicEntity = SVGADrawable(videoItem)
        // Nothing plays if the fragment has no view or the view lacks svgaSpeaking.
        val preView = dialog.view?.findViewById<SVGAImageView>(R.id.svgaSpeaking)
        preView?.let {
            try {
                it.visibility = View.VISIBLE
                it.loops = 1
                it.setVideoItem(videoItem)
                // Elapsed frames are capped at 30, and playback starts that far before frame 30.
                // For example, 12 played frames start at frame 18, and 40 start at frame 0.
                val frame = if (playedFrames > 30) 30 else playedFrames
                it.stepToFrame(30 - frame.toInt(), true)
            } catch (e: Exception) {

            }
        }
    }

    /**
     * SVGA解析出错
     */
    override fun onError() {

    }
}
