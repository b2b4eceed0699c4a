/*
 * Listens to an SVGA animation in LiveHandSucFragment. When playback finishes, it calls
 * toogleMainView(false) unless a share is in progress. The pause, step and repeat callbacks do
 * nothing.
 */
package com.renranex.roar.ui.live.fragment

import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * SVGA动画回调
 */
class SvgaAnimCallback(
    private val fragment: LiveHandSucFragment, 
    private val svgaDrawable: SVGAVideoEntity
) : SVGACallback {
    override fun onPause() {

    }

    /**
     * 每一帧的回调
     * @param frame 播放到第几帧
     * @param percentage 播放到 百分之多少
     */
    override fun onStep(frame: Int, percentage: Double) {
    }

    override fun onFinished() {
        //播放完成
        if (!fragment.shareInProgress) {
            // While shareInProgress is set, the view is left as it is and this call is skipped.
            fragment.toogleMainView(false)
        }

    }

    override fun onRepeat() {
    }
}
