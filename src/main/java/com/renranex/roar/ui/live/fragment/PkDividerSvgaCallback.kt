/*
 * Plays a parsed SVGA on pkRrogressDivider in an endless loop once parsing ends. If the fragment's
 * view or that child is gone, or parsing fails, nothing changes.
 */
package com.renranex.roar.ui.live.fragment

import android.view.View
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.R

/**
 * SVGA
 */
class PkDividerSvgaCallback(private val fragment: RoomPKFragment) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        if (fragment.view?.findViewById<SVGAImageView?>(R.id.pkRrogressDivider) == null) {
            return
        }
        fragment.view?.findViewById<SVGAImageView?>(R.id.pkRrogressDivider)?.visibility = View.VISIBLE
        val drawable = SVGADrawable(videoItem)
        fragment.view?.findViewById<SVGAImageView?>(R.id.pkRrogressDivider)?.setImageDrawable(drawable)
        // In SVGAPlayer, a loops value of 0 repeats without end, unlike the single run that
        // ImageViewSvgaCallback sets.
        fragment.view?.findViewById<SVGAImageView?>(R.id.pkRrogressDivider)?.loops = 0
        fragment.view?.findViewById<SVGAImageView?>(R.id.pkRrogressDivider)?.startAnimation()
    }

    override fun onError() {
    }
}
