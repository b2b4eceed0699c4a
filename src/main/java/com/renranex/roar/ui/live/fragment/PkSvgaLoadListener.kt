/*
 * Receives the decoded PK start animation and plays it once in the fragment's vsSvga view. The
 * chain runs from PkStartRunnable to this listener to PkSvgaCallback. Each link holds its
 * predecessor, so the final callback can still reach the fragment and hide the view when playback
 * ends.
 */
package com.renranex.roar.ui.live.fragment

import android.view.View
import android.widget.ImageView
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renranex.roar.R

class PkSvgaLoadListener internal constructor(internal val parent: PkStartRunnable) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        // Every step looks vsSvga up again from the fragment's view; if the view is already gone
        // here, nothing runs.
        parent.fragment.view?.findViewById<SVGAImageView>(R.id.vsSvga)?.let {
            parent.fragment.view?.findViewById<ImageView>(R.id.vsSvga)?.visibility = View.VISIBLE
            val drawable = SVGADrawable(videoItem)
            parent.fragment.view?.findViewById<ImageView>(R.id.vsSvga)?.setImageDrawable(drawable)
            parent.fragment.view?.findViewById<SVGAImageView>(R.id.vsSvga)?.loops = 1
            // With clearsAfterStop false and fill mode Forward, the last frame stays on screen
            // after the single loop ends, until the callback hides the view.
            parent.fragment.view?.findViewById<SVGAImageView>(R.id.vsSvga)?.clearsAfterStop = false
            parent.fragment.view?.findViewById<SVGAImageView>(R.id.vsSvga)?.fillMode = SVGAImageView.FillMode.Forward
            parent.fragment.view?.findViewById<SVGAImageView>(R.id.vsSvga)?.startAnimation()
            // The callback is attached last, after playback has begun.
            parent.fragment.view?.findViewById<SVGAImageView>(R.id.vsSvga)?.callback = PkSvgaCallback(this)
        }
    }

    /**
     * Parse errors are ignored, so the view is never made visible.
     */
    override fun onError() {
    }
}
