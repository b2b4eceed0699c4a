/*
 * Hides the SVGA view once its animation finishes, using the view held by the SvgaStartCallback
 * that created this callback. Other events are ignored.
 */
package com.renranex.roar.ui.live.fragment

import android.view.View
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable

class SvgaFinishCallback(private val startCallback: SvgaStartCallback, private val drawable: SVGADrawable) : SVGACallback {
    override fun onFinished() {
        startCallback.view.visibility = View.INVISIBLE
    }

    override fun onPause() {
    }

    override fun onStep(frame: Int, percentage: Double) {
    }

    override fun onRepeat() {
    }
}
