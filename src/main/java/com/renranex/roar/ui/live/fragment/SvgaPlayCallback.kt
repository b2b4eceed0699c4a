/*
 * Receives the SVGA parse result for LiveReachCpFragment. On success the decoded video goes to
 * showSVGAView for playback.
 */
package com.renranex.roar.ui.live.fragment

import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * Description: 解析SVGA回调
 */
class SvgaPlayCallback internal constructor(val fragment: LiveReachCpFragment) : SVGAParser.ParseCompletion {

    override fun onComplete(videoItem: SVGAVideoEntity) {
        //播放动画
        fragment.showSVGAView(videoItem)
    }

    /**
     * If parsing fails, the main controls and the SVGA view are hidden, so nothing is left on
     * screen.
     */
    override fun onError() {
        fragment.toogleMainView(false)
    }
}
