package com.renranex.roar.utils

import android.view.View
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class TeamFightArmLevelUpSvgaLoadCallback(val svgaView: SVGAImageView?, private val tag: String?) : SVGAParser.ParseCompletion {

    override fun onComplete(videoItem: SVGAVideoEntity) {
        val drawable = SVGADrawable(videoItem)
        svgaView?.visibility = View.VISIBLE

        // The callback is cleared before the new drawable starts and set afterwards. Setting loops
        // to 1 plays it once.
        svgaView?.callback = null
        svgaView?.loops = 1
        svgaView?.setImageDrawable(drawable)
        svgaView?.startAnimation()
        svgaView?.callback = TeamFightArmLevelUpFinishListener(this)
    }


    /**
     * Parse errors are ignored and the view keeps its current state.
     */
    override fun onError() {

    }
}
