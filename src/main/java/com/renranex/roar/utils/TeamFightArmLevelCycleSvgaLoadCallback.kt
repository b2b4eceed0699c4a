package com.renranex.roar.utils

import android.view.View
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class TeamFightArmLevelCycleSvgaLoadCallback internal constructor(internal val svgaView: SVGAImageView?, internal val svgaUrl: String?) : SVGAParser.ParseCompletion {
    /**
     * A parse failure leaves the view unchanged.
     */
    override fun onError() {
    }

    /**
     * The callback is cleared before playback restarts, so the old listener stays silent. It plays
     * once, then a new listener is attached.
     */
    override fun onComplete(videoItem: SVGAVideoEntity) {
        val d = SVGADrawable(videoItem)
        svgaView?.visibility = View.VISIBLE
        svgaView?.callback = null
        svgaView?.loops = 1
        svgaView?.setImageDrawable(d)
        svgaView?.startAnimation()
        svgaView?.callback = SvgaAnimListener(this)
    }


}
