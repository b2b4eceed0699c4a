/*
 * Once an SVGA file has been parsed, wraps it in a drawable and starts it on the holder's
 * svgaView. Parse errors are ignored.
 */
package com.renranex.roar.ui.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.draridex.hwpeiyuyin.R

class HolderSvgaCallback(private val holder: BaseViewHolder?) : SVGAParser.ParseCompletion {

    override fun onComplete(videoItem: SVGAVideoEntity) {
        val drawable = SVGADrawable(videoItem)
        // With no holder or no svgaView, the parsed animation is dropped.
        holder?.let {
            it.getView<SVGAImageView>(R.id.svgaView)?.let { view ->
                view.setImageDrawable(drawable)
                view.loops = 0
                view.startAnimation()
            }
        }
    }

    override fun onError() {

    }
}
