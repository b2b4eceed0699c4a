package com.renranex.roar.utils

import com.opensource.svgaplayer.SVGACallback

/**
 * The callback of an endlessly looping animation: nothing happens between loops, and it never
 * finishes by itself.
 */
class SvgaDefaultCallback : SVGACallback {
    override fun onPause() {
    }

    override fun onFinished() {
    }

    override fun onRepeat() {
    }

    override fun onStep(frame: Int, percentage: Double) {
    }
}
