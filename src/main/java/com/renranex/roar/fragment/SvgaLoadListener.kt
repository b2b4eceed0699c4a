/*
 * Plays the parsed SVGA animation in the escort fragment's loading view by wrapping it in a
 * drawable, setting loops to -1 and starting it.
 */
package com.renranex.roar.fragment

import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renranex.roar.R

class SvgaLoadListener internal constructor(internal val fragment: MakeFriendEscortFragment) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        val drawable = SVGADrawable(videoItem)
        // If loadingView is null, every one of these calls is skipped and no animation shows.
        this.fragment.loadingView?.findViewById<SVGAImageView>(R.id.loadingSvga)?.setImageDrawable(drawable)
        this.fragment.loadingView?.findViewById<SVGAImageView>(R.id.loadingSvga)?.setLoops(-1)
        this.fragment.loadingView?.findViewById<SVGAImageView>(R.id.loadingSvga)?.startAnimation()
    }

    /**
     * Parse failures are ignored, which leaves the loading view with no animation.
     */
    override fun onError() {
    }
}
