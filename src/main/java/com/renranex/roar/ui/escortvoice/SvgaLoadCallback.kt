/*
 * Puts a decoded SVGA animation into the given view and plays it with loops set to -1. A null
 * view, or a parse error, leaves nothing shown.
 */
package com.renranex.roar.ui.escortvoice

import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class SvgaLoadCallback(private val view: SVGAImageView?) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        view?.setImageDrawable(SVGADrawable(videoItem))
        view?.loops = -1
        view?.startAnimation()
    }

    override fun onError() {
    }

}
