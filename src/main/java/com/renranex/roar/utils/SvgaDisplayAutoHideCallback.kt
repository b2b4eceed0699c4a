package com.renranex.roar.utils

import android.view.View
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * Shows the view and plays the decoded SVGA for the given loop count. A null view skips
 * everything.
 */
class SvgaDisplayAutoHideCallback(
    internal val view: SVGAImageView?,
    internal val loops: Int
) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        view ?: return

        if (view.visibility != View.VISIBLE) {
            view.visibility = View.VISIBLE
        }

        val drawable = SVGADrawable(videoItem)
        view.setImageDrawable(drawable)

        view.loops = loops
        // The play callback receives this parse completion.
        view.callback = SvgaDisplayHideOnFinishCallback(this)

        view.startAnimation()
    }

    /**
     * Decode errors leave the view as it was.
     */
    override fun onError() {
        if (view?.visibility == View.VISIBLE) {

        }
    }
}
