package com.renranex.roar.utils

import android.view.View
import android.view.animation.Animation

/**
 * Hides the MVP badge when its fly-in animation ends and lets the next one play.
 */
internal class MvpAnimEndListener(private val animView: View?) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        animView?.visibility = View.GONE
        SvgaDisplayUtils.showMvpAnim = false
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
