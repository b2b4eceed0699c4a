/*
 * Plays a parsed SVGA animation in the given view once parsing completes. Parse errors are
 * ignored.
 */
package com.renranex.roar.ui.escortvoice

import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class SvgaCompleteCallback(private val imageView: SVGAImageView?) : SVGAParser.ParseCompletion {

    override fun onComplete(videoItem: SVGAVideoEntity) {
        imageView?.setImageDrawable(SVGADrawable(videoItem))
        // With a null view, all three calls do nothing.
        imageView?.loops = -1
        imageView?.startAnimation()
    }

    override fun onError() {}
}
