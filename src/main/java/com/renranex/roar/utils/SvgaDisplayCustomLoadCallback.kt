package com.renranex.roar.utils

import android.view.View
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * Shows the view and plays the decoded SVGA for the given loop count. Parse errors are ignored and
 * leave the view unchanged.
 */
class SvgaDisplayCustomLoadCallback(
    private val view: SVGAImageView?,
    private val loops: Int,
    private val callback: SVGACallback
) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        // The view may be null, and then nothing happens.
        view ?: return

        if (view.visibility != View.VISIBLE) {
            view.visibility = View.VISIBLE
        }

        val drawable = SVGADrawable(videoItem)
        view.setImageDrawable(drawable)
        view.loops = loops

        view.startAnimation()
        view.callback = callback
    }

    override fun onError() {}
}
