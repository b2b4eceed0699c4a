/*
 * Plays a parsed SVGA animation on the view, making it visible and looping it Integer.MAX_VALUE
 * times.
 */
package com.renranex.roar.utils

import android.view.View
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class SvgaCompleteCallback(private val view: SVGAImageView?) : SVGAParser.ParseCompletion {
    override fun onComplete(svgaVideoEntity: SVGAVideoEntity) {
        // Skipped when the view is missing or already animating, so a running animation is not
        // restarted.
        if(view!=null&&view.isAnimating ==false){
            view.visibility = View.VISIBLE
            val drawable = SVGADrawable(svgaVideoEntity)
            view.setImageDrawable(drawable)
            view.loops = Integer.MAX_VALUE
            view.startAnimation()
        }

    }

    override fun onError() {

    }
}
