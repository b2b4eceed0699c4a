package com.renranex.roar.utils

import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable

class SvgaFinishedCallback(private val holder: SvgaTextOverlayCallback, private val drawable: SVGADrawable)
    :SVGACallback {
    override fun onFinished() {
        // Type 2 ends by dismissing the VIP card. Any other type keeps looping the given drawable.
        if (EnterRoomAnimHelper.timeLengthMaxType == 2) {
            EnterRoomAnimHelper.playDimissNickNameAnim(EnterRoomAnimHelper.getVipCardLayout())
        } else {
            holder.view?.let {
                it.loops = -1
                it.setImageDrawable(drawable)
                it.startAnimation()
            }
        }
    }
    override fun onRepeat() {

    }
    override fun onStep(frame: Int, percentage: Double) {

    }

    override fun onPause() {

    }

}
