/*
 * Parse callback for an SVGA animation: once parsing completes it makes svgaView visible, wraps
 * the parsed entity in a drawable and plays it.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renranex.roar.R

class DecorateSvgaCallback(private val activity: DecorateActivity) :
        SVGAParser.ParseCallback {

    /**
     * Parse failures are ignored, so the view keeps whatever visibility it already had.
     */
    override fun onError() {
    }

    override fun onComplete(videoItem: SVGAVideoEntity) {

        activity.findViewById<SVGAImageView?>(R.id.svgaView)?.let {

            it.visibility = View.VISIBLE
            val drawable = SVGADrawable(videoItem)
            it.setImageDrawable(drawable)
            // Set to one loop, so each completed parse plays the animation once.
            it.loops = 1
            it.startAnimation()
        }
    }
}
