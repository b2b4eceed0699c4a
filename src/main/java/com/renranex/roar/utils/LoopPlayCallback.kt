/*
 * SVGA playback callback that calls SvgaDisplayUtils.loopPlayFrame on the same view each time an
 * animation finishes, which produces a loop. Pause is only logged, and repeat and step do nothing.
 */
package com.renranex.roar.utils

import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView

/**
 * 循环播放
 */
internal class LoopPlayCallback(private val imageView: SVGAImageView?) : SVGACallback {

    override fun onPause() {
        LogUtils.i("xxxx", "loopPlayFrame(), onPause()")
    }

    override fun onFinished() {
        LogUtils.i("xxxx", "loopPlayFrame(), onFinished()")
        //循环播放
        SvgaDisplayUtils.loopPlayFrame(imageView)
    }

    override fun onRepeat() {}

    override fun onStep(i: Int, percentage: Double) {

    }
}
