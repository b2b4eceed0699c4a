/*
 * Parse-completion callback that puts a decoded SVGA animation into the head-tag view of a
 * HotRoomStyle2View and starts it playing.
 */
package com.renranex.roar.widget

import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renranex.roar.R

class HeadTagSvgCallback(private val view: HotRoomStyle2View) : SVGAParser.ParseCompletion {

    override fun onComplete(videoItem: SVGAVideoEntity) {
        val dawable = SVGADrawable(videoItem)
        // If findViewById returns null, the decoded drawable is discarded.
        view.findViewById<SVGAImageView>(R.id.headTagSvg)?.let {
            it.setImageDrawable(dawable)

            it.loops = 0
            it.startAnimation()
        }
    }

    override fun onError() {

    }
}
