/*
 * Wraps a parsed SVGA entity in a drawable and starts it on the given view; a null view or a parse
 * error does nothing.
 */
package com.renranex.roar.ui.adapter

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class ViewSvgaCallback(private val view: SVGAImageView?) : SVGAParser.ParseCompletion {

    override fun onComplete(videoItem: SVGAVideoEntity) {
        val drawable = SVGADrawable(videoItem)
        view?.run {
            setImageDrawable(drawable)
            loops = 0
            startAnimation()
        }
    }

    override fun onError() {

    }
}
