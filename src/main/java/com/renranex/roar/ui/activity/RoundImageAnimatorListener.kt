/*
 * Animator listener that holds a view; none of its four callbacks changes any state, and
 * onAnimationRepeat only casts the view to RoundImageView.
 */
package com.renranex.roar.ui.activity

import android.animation.Animator
import android.view.View
import com.renranex.roar.widget.RoundImageView

class RoundImageAnimatorListener(val view: View?): Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
        (view as RoundImageView)
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator) {
    }

}
