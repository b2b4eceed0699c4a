/*
 * Parse callback for a magic effect animation. On success it makes the image view visible, wraps
 * the parsed video in an SVGADrawable, plays it once and attaches EffectPlayCallback with this
 * callback; a null view means nothing is shown. On failure it calls SvgaDisplayUtils.subCount for
 * the view.
 */
package com.renranex.roar.utils

import android.view.View
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renranex.roar.entity.Message

/**
 * 魔法特效 CallBack
 */
class SvgaMagicCallback(internal val imageView: SVGAImageView?, internal val applyMagic: Message.UserApplyMagic?) : SVGAParser.ParseCallback {

    override fun onComplete(videoItem: SVGAVideoEntity) {
        imageView?.let {
            if (it.visibility != View.VISIBLE) {
                it.visibility = View.VISIBLE
            }
            val drawable = SVGADrawable(videoItem)
            it.setImageDrawable(drawable)
            it.loops = 1
            it.startAnimation()
            it.setCallback(EffectPlayCallback(this))
        }
    }


    override fun onError() {
        SvgaDisplayUtils.subCount(imageView)
    }
}
