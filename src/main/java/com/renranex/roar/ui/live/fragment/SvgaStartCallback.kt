/*
 * Plays a parsed SVGA once on the given view and attaches SvgaFinishCallback, which hides the view
 * after the run. Parse errors do nothing.
 */
package com.renranex.roar.ui.live.fragment

import android.view.View
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * SVGA
 */
class SvgaStartCallback(
    val view: SVGAImageView,
    ) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        val drawable = SVGADrawable(videoItem)
        view!!.visibility = View.VISIBLE
        view!!.setImageDrawable(drawable)
        // With a single loop, the finish callback fires after one run.
        view!!.loops = 1
        view!!.startAnimation()
        view!!.callback = SvgaFinishCallback(this, drawable)
    }

    override fun onError() {
    }
}
