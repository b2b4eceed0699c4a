/*
 * Once an animation ends, asks the application object to hide the view given at construction.
 */
package com.renranex.roar.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.renranex.roar.ui.base.application.RoarBaseApplication

class HideViewAnimatorListener(private val view: View) : AnimatorListenerAdapter(){
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        RoarBaseApplication.getApplication().hideView(view)
    }
}
