/*
 * Drives a pulsing scale on the gift-package button: each animation frame copies the animated
 * Float into the button's scaleX and scaleY.
 */
package com.renranex.roar.fragment

import android.animation.ValueAnimator
import io.rong.imkit.widget.RoundTextView
import com.renranex.roar.R

/**
 * 礼包动画监听器
 */
internal class GiftPackageAnimatorListener(
    private val fragment: NewWalletDecibelsFragment,
    private val animator: ValueAnimator
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator1: ValueAnimator) {
        // Duration and repeat count are set again on every frame, while repeatMode is set on the
        // stored animator rather than the one passed in.
        valueAnimator1.setDuration(1500L)
        valueAnimator1.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.REVERSE
        // Skips frames whose value is not a Float, or when the fragment's view is gone or lacks
        // the button, so requireView below cannot throw.
        if (valueAnimator1.animatedValue is Float && fragment.view?.findViewById<RoundTextView>(R.id.getGiftPackage) != null) {
            fragment.requireView().findViewById<RoundTextView>(R.id.getGiftPackage).scaleX = valueAnimator1.animatedValue as Float
            fragment.requireView().findViewById<RoundTextView>(R.id.getGiftPackage).scaleY = valueAnimator1.animatedValue as Float
        }
    }
}
