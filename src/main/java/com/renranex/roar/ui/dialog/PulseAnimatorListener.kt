/*
 * Drives a pulsing scale on the getGiftPackage view. Each update re-applies a 1500 ms infinite
 * repeat to the running animation and reverse mode to the held animator, then copies a Float value
 * into both scaleX and scaleY.
 */
package com.renranex.roar.ui.dialog

import android.animation.ValueAnimator

import com.renranex.roar.R

import io.rong.imkit.widget.RoundTextView

class PulseAnimatorListener(private val dialog: NoviceGiftPackageDialog, private val animator: ValueAnimator) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        animation.duration = 1500
        animation.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.REVERSE

        if (animation.animatedValue is Float) {
            dialog.findViewById<RoundTextView>(R.id.getGiftPackage)?.scaleX = animation.animatedValue as Float
            dialog.findViewById<RoundTextView>(R.id.getGiftPackage)?.scaleY = animation.animatedValue as Float
        }
    }

}
