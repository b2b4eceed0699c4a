/*
 * Parse callback that, on success, wraps the parsed SVGA movie in a drawable and plays it on the
 * image view in a loop, with a SvgaPlayCallback attached. If parsing fails, it hides the view
 * instead.
 */
package com.renranex.roar.widget

import android.view.View
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class SvgaLoadCallback(private val imageView: SVGAImageView) : SVGAParser.ParseCompletion  {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        val drawable = SVGADrawable(videoItem)
        imageView.loops = -1
        imageView.callback = SvgaPlayCallback()
        imageView.setImageDrawable(drawable)
        imageView.startAnimation()
    }
    override fun onError() {
        imageView?.visibility = View.GONE
    }
}
