/*
 * Makes a view visible when its animation starts and INVISIBLE when it ends, so it keeps its
 * layout space afterwards.
 */
package com.renranex.roar.fragment

import android.view.View
import android.view.animation.Animation

class ViewHideAnimationListener(private val animatedView: View):Animation.AnimationListener{
    override fun onAnimationRepeat(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
        animatedView.visibility = View.INVISIBLE
    }

    override fun onAnimationStart(animation: Animation) {
        animatedView.visibility = View.VISIBLE
    }

}
