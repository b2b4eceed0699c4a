/*
 * Parse results may arrive after the detail screen has begun closing, so the finishing check
 * guards every view update.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.draridex.hwpeiyuyin.R

/**
 * Plays the loaded voice animation, looping, in the voiceSvga view of the played item.
 */
class SvgaLoadCallbackImpl(private val activity: TrendDetailActivity, private val view: View) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        if (activity.isFinishing) return
        // If the item view has no voiceSvga child, nothing plays.
        view.findViewById<SVGAImageView>(R.id.voiceSvga)?.apply {
            setImageDrawable(SVGADrawable(videoItem))
            loops = 0
            startAnimation()
        }
    }

    /**
     * A failed parse is ignored, and the view stays as it was.
     */
    override fun onError() {
    }
}
