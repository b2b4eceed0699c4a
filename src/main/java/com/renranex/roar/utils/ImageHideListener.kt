package com.renranex.roar.utils

import android.view.View
import android.view.animation.Animation

/**
 * Hides the flying gift picture when its animation ends.
 */
internal class ImageHideListener(private val view: View?) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        view?.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
