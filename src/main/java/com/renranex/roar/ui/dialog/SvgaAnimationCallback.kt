/*
 * Watches an SVGA animation on the owner's fragment: when playback finishes it hides svgaImage and
 * re-enables roundLayout; pause, repeat and step events are ignored.
 */
package com.renranex.roar.ui.dialog

import android.view.View

import com.opensource.svgaplayer.SVGACallback

class SvgaAnimationCallback(private val owner: SvgaCompleteListener) :
    SVGACallback {
    override fun onPause() {

    }

    override fun onFinished() {
        owner.fragment.binding.svgaImage.visibility = View.GONE
        owner.fragment.binding?.roundLayout?.isEnabled = true
    }

    override fun onRepeat() {

    }

    override fun onStep(frame: Int, percentage: Double) {

    }

}
