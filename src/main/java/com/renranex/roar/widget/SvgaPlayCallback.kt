package com.renranex.roar.widget

import com.opensource.svgaplayer.SVGACallback

/**
 * Playback callback of an endlessly looping SVGA: the loop needs no handling at any step.
 */
class SvgaPlayCallback : SVGACallback {
    override fun onPause() {
    }

    override fun onFinished() {
    }

    override fun onRepeat() {
    }

    override fun onStep(frame: Int, percentage: Double) {
    }
}
