/*
 * Parse callback that plays a decoded SVGA animation on the given view a set number of times. It
 * hides the view when playback finishes or parsing fails. The init block copies the view into
 * imageView, and onComplete reuses onError to hide it at the end. A null view makes both paths do
 * nothing.
 */
package com.renranex.roar.utils

import android.view.View
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class SvgaLoopCallback(view: SVGAImageView?, private val countDown: Int) :
    SVGAParser.ParseCompletion {
    private var imageView: SVGAImageView? = null

    override fun onError() {
        imageView?.visibility = View.GONE
    }

    override fun onComplete(videoItem: SVGAVideoEntity) {
        imageView?.also { it ->
            if (it.visibility != View.VISIBLE) {
                it.visibility = View.VISIBLE
            }
            val drawable = SVGADrawable(videoItem)
            it.setImageDrawable(drawable)
            // countDown is passed straight through as the loop count.
            it.setLoops(countDown)
            // The callback is set before startAnimation so that it is in place for the whole
            // playback.
            it.setCallback(object : SVGACallback {
                override fun onPause() {}
                override fun onFinished() {
                    // Finishing is handled like a parse failure: the view is hidden.
                    onError()
                }

                override fun onRepeat() {}
                override fun onStep(frame: Int, percentage: Double) {}
            })
            it.startAnimation()
        }
    }

    init {
        imageView = view
    }
}
