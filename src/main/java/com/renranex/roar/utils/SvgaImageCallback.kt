/*
 * Parse callback for a decoded SVGA animation. It shows the target view if hidden, sets the
 * animation as its drawable with loop count 0, starts it and attaches a UserBannerSvgaAnimCall.
 * Parse errors are ignored, and a null view does nothing.
 */
package com.renranex.roar.utils

import android.view.View
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class SvgaImageCallback internal constructor(private val imageView: SVGAImageView?): SVGAParser.ParseCompletion{

    override fun onComplete(videoItem: SVGAVideoEntity) {
        imageView?.also { it ->
            if(it.visibility != View.VISIBLE){
                it.visibility = View.VISIBLE
            }
            val drawable = SVGADrawable(videoItem)
            it.setImageDrawable(drawable)
            it.setLoops(0)
            it.startAnimation()
            // The callback is attached only after the animation has started.
            it.setCallback(UserBannerSvgaAnimCall())
        }
    }

    override fun onError() {

    }

}
