package com.renranex.roar.utils

import com.opensource.svgaplayer.SVGACallback

/**
 * The callback of the endlessly looping user banner animation: nothing happens between loops, and it never
 * finishes by itself.
 */
class UserBannerSvgaAnimCall : SVGACallback {
    override fun onPause() {
    }

    override fun onFinished() {
    }

    override fun onRepeat() {
    }

    override fun onStep(frame: Int, percentage: Double) {
    }
}
