package com.renranex.roar.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Puts the audition progress bar back to its start width (16dp) when the progress animation ends
 * or is cancelled.
 */
class ProgressAnimatorListener(private val page: RoomHudongNestedGiftPage) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        page.setProgressWidth(16)
    }

    override fun onAnimationCancel(animation: Animator) {
        page.setProgressWidth(16)
    }
}
