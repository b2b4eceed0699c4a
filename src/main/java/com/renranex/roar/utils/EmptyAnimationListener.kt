/*
 * Animation listener whose three callbacks do nothing, for callers that must pass a listener.
 */
package com.renranex.roar.utils

import android.view.animation.Animation

class EmptyAnimationListener : Animation.AnimationListener{
    override fun onAnimationRepeat(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {

    }

    override fun onAnimationStart(animation: Animation) {

    }
}
