package com.renranex.roar.ui.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.d
import com.opensource.svgaplayer.m
import com.opensource.svgaplayer.x
import com.draridex.hwpeiyuyin.R

class HolderSvgaCallback(private val holder: BaseViewHolder?) : m.c {

    /**
     * Shows the loaded item in the holder's svgaView and starts it; a null holder or a missing
     * view makes this do nothing.
     */
    override fun onComplete(videoItem: x) {
        val drawable = d(videoItem)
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
