/*
 * SVGA playback callback for the MVP seat animation. At frame 60 it starts the next MVP animation
 * on the same view, and when playback ends it hides the view unless SvgaDisplayUtils.showMvpAnim
 * is set.
 */
package com.renranex.roar.utils

import android.view.View
import com.opensource.svgaplayer.SVGACallback

class MvpAnimCallback internal constructor(private val svgaCallbackOwner : MvpSeatSvgaCallback) : SVGACallback{
    override fun onPause() {
    }

    override fun onFinished() {
        // While showMvpAnim is true the view is left visible.
        if(SvgaDisplayUtils.showMvpAnim){
            return
        }
        svgaCallbackOwner.svgaImageView?.visibility = View.GONE
        val x = SvgaDisplayUtils.mvpSeatLocation[0]
        val y = SvgaDisplayUtils.mvpSeatLocation[1]
    }

    override fun onRepeat() {
    }
    override fun onStep(frame: Int, percentage: Double) {
        // 在动画进度到达60帧时开始显示新动画
        if(frame == 60) {
            SvgaDisplayUtils.showMvpAnimation(svgaCallbackOwner.svgaImageView)
        }
    }
}
