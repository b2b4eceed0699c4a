package com.renranex.roar.ui.adapter

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.d
import com.opensource.svgaplayer.m
import com.opensource.svgaplayer.x

class ViewSvgaCallback(private val view: SVGAImageView?) : m.c {

    /**
     * Like HolderSvgaCallback but aimed at a given view; a null view means nothing happens.
     */
    override fun onComplete(videoItem: x) {
        val drawable = d(videoItem)
        view?.run {
            setImageDrawable(drawable)
            loops = 0
            startAnimation()
        }
    }

    override fun onError() {

    }
}
