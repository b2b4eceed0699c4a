/*
 * Parse-completion handler for the MVP seat SVGA file. On success it shows the view and plays the
 * parsed animation with the requested loop count, attaching MvpAnimCallback to drive later steps.
 * On failure it hides the view. A null view makes both paths do nothing to the view.
 */
package com.renranex.roar.utils

import android.view.View
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class MvpSeatSvgaCallback internal constructor(
        val svgaImageView: SVGAImageView?,
        val loops : Int
) : SVGAParser.ParseCompletion{
    override fun onComplete(videoItem : SVGAVideoEntity) {
        svgaImageView?.let {
            if(svgaImageView.visibility != View.VISIBLE)
                svgaImageView.visibility = View.VISIBLE
            val drawable = SVGADrawable(videoItem)
            svgaImageView.setImageDrawable(drawable)
            svgaImageView.loops = loops
            // Turning off clearing and using forward fill keeps the last frame on screen after
            // playback stops.
            svgaImageView.clearsAfterStop = false
            svgaImageView.fillMode = SVGAImageView.FillMode.Forward
            // The callback is set before startAnimation so that step events arrive from the first
            // frame.
            svgaImageView.callback = MvpAnimCallback(this)
            svgaImageView.startAnimation()
        }
    }

    override fun onError() {
        svgaImageView?.let {
            svgaImageView.visibility = View.GONE
        }
        val x = SvgaDisplayUtils.mvpSeatLocation[0]
        val y = SvgaDisplayUtils.mvpSeatLocation[1]
    }
}
