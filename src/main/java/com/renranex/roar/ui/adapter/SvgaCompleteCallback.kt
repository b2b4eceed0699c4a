/*
 * Once SVGA parsing completes, shows the result in the given view and starts it; parse errors are
 * ignored.
 */
package com.renranex.roar.ui.adapter

import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class SvgaCompleteCallback(val svgaView: SVGAImageView?): SVGAParser.ParseCallback {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        val drawable = SVGADrawable(videoItem)
        svgaView?.setImageDrawable(drawable)
        // loops = 0 repeats the animation without end; a null view makes every step here do
        // nothing.
        svgaView?.loops = 0
        svgaView?.startAnimation()
    }

    override fun onError() {
    }

}
