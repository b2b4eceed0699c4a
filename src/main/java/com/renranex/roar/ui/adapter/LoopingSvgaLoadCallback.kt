package com.renranex.roar.ui.adapter

import android.view.View
import com.opensource.svgaplayer.SVGAImageView

class LoopingSvgaLoadCallback(
    private val svgaView: SVGAImageView?
) : com.opensource.svgaplayer.SVGAParser.ParseCompletion {

    override fun onError() {

    }

    /**
     * Does nothing when svgaView is null. Load errors are ignored.
     */
    override fun onComplete(videoItem: com.opensource.svgaplayer.SVGAVideoEntity) {
        if (svgaView != null) {
            svgaView.visibility = View.VISIBLE
            svgaView.setImageDrawable(com.opensource.svgaplayer.SVGADrawable(videoItem))
            // In SVGAPlayer, 0 loops means the animation repeats indefinitely.
            svgaView.loops = 0
            svgaView.startAnimation()
        }
    }

}
