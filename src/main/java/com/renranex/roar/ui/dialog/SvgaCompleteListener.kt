/*
 * Parse listener for CarDetailDialog's SVGA animation. On success it makes svgaImage visible, sets
 * the parsed video as its drawable, plays it once and attaches an SvgaAnimationCallback built from
 * this listener. When the binding has no svgaImage, or when parsing fails, it re-enables
 * roundLayout instead.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * Svga解析完成监听器
 */
class SvgaCompleteListener(internal val fragment: CarDetailDialog) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        if (fragment.binding?.svgaImage != null) {
            fragment.binding?.svgaImage?.apply {
                visibility = View.VISIBLE
                val drawable = SVGADrawable(videoItem)
                fragment.binding?.svgaImage?.setImageDrawable(drawable)
                fragment.binding?.svgaImage?.loops = 1
                fragment.binding?.svgaImage?.startAnimation()// 开始动画
                fragment.binding?.svgaImage?.callback = SvgaAnimationCallback(this@SvgaCompleteListener)
            }
        } else {
            fragment.binding?.roundLayout?.isEnabled = true
        }
    }

    override fun onError() {
        fragment.binding?.roundLayout?.isEnabled = true
    }
}
