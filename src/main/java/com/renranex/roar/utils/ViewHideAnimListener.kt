/*
 * When the animation ends, hides the view with GONE if it exists and always clears
 * EnterRoomAnimHelper.stating, so the flag resets even for a null view.
 */
package com.renranex.roar.utils

import android.view.View
import android.view.animation.Animation

internal class ViewHideAnimListener(private val view: View?) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
        if (view != null) {
            view.visibility = View.GONE
        }
        EnterRoomAnimHelper.stating = false
    }

    override fun onAnimationStart(animation: Animation) {

    }
}
