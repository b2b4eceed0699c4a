package com.renranex.roar.ui.live.fragment

import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class LiveHandSucSvgaPlaybackCallback(private val fragment: LiveHandSucFragment) :
    SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        fragment.showSVGAView(videoItem)
    }

    /**
     * If parsing fails, the animation is skipped and the main view is toggled straight away.
     */
    override fun onError() {
        fragment.toogleMainView(false)
    }

}
