/*
 * Shows a parsed SVGA on the given view and plays it once, keeping the last frame on screen after
 * it stops. A null view or a parse error does nothing.
 */
package com.renranex.roar.ui.live.fragment

import android.view.View
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * SVGA回调
 */
class ImageViewSvgaCallback(private val view: SVGAImageView?) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        view ?: return
        view.visibility = View.VISIBLE
        val drawable = SVGADrawable(videoItem)
        view.setImageDrawable(drawable)
        view.loops = 1
        view.clearsAfterStop = false
        view.fillMode = SVGAImageView.FillMode.Forward
        view.startAnimation()
    }

    override fun onError() {
    }
}
