package com.renranex.roar.widget

import android.animation.ValueAnimator

/**
 * Grows the audition progress bar of the room interaction gift page with the animated value (dp).
 */
class ProgressUpdateListener(private val page: RoomHudongNestedGiftPage) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        page.setProgressWidth(animation.animatedValue as Int)
    }
}
