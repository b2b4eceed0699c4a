/*
 * Drives a pulsing scale on PayActivity's gift package button. On every animation frame, the
 * animated value is applied as both scaleX and scaleY.
 */
package com.renranex.roar.ui.activity

import android.animation.ValueAnimator
import com.renranex.roar.R
import io.rong.imkit.widget.RoundTextView

internal class PayGiftScaleAnimatorListener(private val activity: PayActivity, private val animator: ValueAnimator) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Duration, repeat count and repeat mode are assigned again on each frame; repeatMode goes
        // to the stored animator rather than the animation argument.
        animation.duration = 1500
        animation.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.REVERSE
        // Values that are not Float are skipped, so the casts below cannot throw.
        if (animation.animatedValue is Float)
            activity.findViewById<RoundTextView>(R.id.getGiftPackage)?.apply {
                scaleX = animation.animatedValue as Float
                scaleY = animation.animatedValue as Float
            }

    }
}
