/*
 * Receives the result of parsing an SVGA animation for a list row's ivSound view. On success it
 * wraps the parsed item in a drawable and starts it with loops set to -1. On failure it shows the
 * static icon_sound image instead. A null holder or a missing ivSound makes both branches do
 * nothing.
 */
package com.renranex.roar.ui.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.draridex.hwpeiyuyin.R

class SoundSvgaCallback(private val viewHolder: BaseViewHolder?): SVGAParser.ParseCallback {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        viewHolder?.getView<SVGAImageView>(R.id.ivSound)?.apply {
            setImageDrawable(SVGADrawable(videoItem))
            loops = -1
            startAnimation()
        }

    }

    override fun onError() {
        viewHolder?.getView<SVGAImageView>(R.id.ivSound)?.apply {
            setImageResource(R.drawable.icon_sound)
        }
    }

}
