/*
 * Shows a parsed SVGA animation in the given view: on completion it wraps the result in a
 * drawable, makes the view visible and starts playback with loops set to -1. Parse errors are
 * ignored, and a null view turns every step into a no-op.
 */
package com.renranex.roar.utils

import android.view.View
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * SVGA回调处理 via [SVGAParser]
 */
class SvgaViewCallback : SVGAParser.ParseCompletion {

    private val svgaView: SVGAImageView?

    constructor(svgaView: SVGAImageView?) {
        this.svgaView = svgaView
    }

    override fun onError() {}
    override fun onComplete(videoItem: SVGAVideoEntity) {
        val drawable = SVGADrawable(videoItem)
        svgaView?.visibility = View.VISIBLE
        svgaView?.loops = -1
        svgaView?.setImageDrawable(drawable)
        svgaView?.startAnimation()
    }
}
