package com.renranex.roar.utils

import android.view.View
import com.opensource.svgaplayer.SVGACallback

/**
 * Hides the view once an animation with a fixed number of loops has played them all.
 */
class SvgaDisplayHideOnFinishCallback(private val owner: SvgaDisplayAutoHideCallback) : SVGACallback {
    override fun onPause() {
    }

    override fun onFinished() {
        if (owner.loops > 0) {
            owner.view?.visibility = View.GONE
        }
    }

    override fun onRepeat() {
    }

    override fun onStep(frame: Int, percentage: Double) {
    }
}
