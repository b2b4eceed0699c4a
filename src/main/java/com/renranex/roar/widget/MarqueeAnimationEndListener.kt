/*
 * When the marquee's slide-out animation ends, resets the SuperMarqueeLayout scroll, hides the
 * marquee view, reports the change to VdsAgent, and calls startMarquee to begin the next round.
 */
package com.renranex.roar.widget

import android.view.View
import android.view.animation.Animation

import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.R

/**
 * lucky marquee listener
 * **/
class MarqueeAnimationEndListener(private val owner: MarqueeScrollListener) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
        owner.marqueeView.findViewById<SuperMarqueeLayout>(R.id.marquee).resetScroll()
        owner.marqueeView.visibility = View.GONE
        VdsAgent.onSetViewVisibility(owner.marqueeView, View.GONE)
        // Runs after the view is set to GONE; showing it again is left to the next content
        // animation.
        owner.marqueeView.startMarquee()
    }

    override fun onAnimationStart(animation: Animation) {

    }
}
