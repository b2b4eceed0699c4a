/*
 * Ends the heart effect. Once the move-and-shrink set finishes, it hides the flying image while
 * keeping its layout space, then asks the fragment to play the SVGA on the stored view.
 */
package com.renranex.roar.ui.live.fragment

import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import com.opensource.svgaplayer.SVGAImageView

class HeartFlyAnimationListener(private val outter: HeartAnimationListener) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        (outter.flyingViewRef.element as ImageView).visibility = View.INVISIBLE
        outter.fragment.playSVGA(outter.svgaViewRef.element as SVGAImageView)
    }

    override fun onAnimationStart(animation: Animation) {
    }
}
