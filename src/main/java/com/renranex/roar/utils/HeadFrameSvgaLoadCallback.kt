package com.renranex.roar.utils

import android.view.View
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class HeadFrameSvgaLoadCallback internal constructor(private val seatIndex : Int,private val svgaImageView: SVGAImageView?) : SVGAParser.ParseCompletion{


    override fun onComplete(videoItem: SVGAVideoEntity) {
            svgaImageView?.let {
                val drawable = SVGADrawable(videoItem)
                svgaImageView.visibility = View.VISIBLE
                svgaImageView.setImageDrawable(drawable)
                // loops = 0 makes the SVGA player repeat without end.
                svgaImageView.loops = 0
                svgaImageView.startAnimation()
            }
        }

    /**
     * A parse failure leaves the view unchanged and its visibility as it was.
     */
    override fun onError() {

    }
}
