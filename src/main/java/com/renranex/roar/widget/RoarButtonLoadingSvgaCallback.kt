package com.renranex.roar.widget

import android.view.View

import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renranex.roar.R

/**
 * Shows and starts the parsed animation on the button's animView; parse errors are ignored.
 */
class RoarButtonLoadingSvgaCallback(private val listener: RoarButtonClickListener) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {

        // If the button has no animView, the parsed animation is dropped.
        listener.button.findViewById<SVGAImageView>(R.id.animView)?.let {
            it.visibility = View.VISIBLE
            it.setImageDrawable(SVGADrawable(videoItem))

            it.loops = -1
            it.startAnimation()
        }
    }

    override fun onError() {
    }
}
