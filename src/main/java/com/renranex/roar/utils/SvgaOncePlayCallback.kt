/*
 * Parse callback that shows the parsed SVGA animation on the view and plays it once, then hands
 * itself to SvgaResidCallback so a static image can replace the animation.
 */
package com.renranex.roar.utils

import android.view.View
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class SvgaOncePlayCallback(val view: SVGAImageView?,val resIndex:Int) : SVGAParser.ParseCompletion {
    /**
     * A parse failure does nothing, so the view is left as it was.
     */
    override fun onError() {

    }

    override fun onComplete(videoItem: SVGAVideoEntity) {
        val drawable =
                SVGADrawable(videoItem)
        view?.visibility = View.VISIBLE
        view?.loops = 1
        view?.callback = SvgaResidCallback(this)
        view?.setImageDrawable(drawable)
        view?.startAnimation()
    }


}
