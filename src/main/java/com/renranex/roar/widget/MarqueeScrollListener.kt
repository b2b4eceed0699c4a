/*
 * When the marquee layout finishes scrolling its content, slides the whole marquee view left by
 * mMarqueeWidth over 500 ms. MarqueeAnimationEndListener then hides the view and restarts the
 * marquee.
 */
package com.renranex.roar.widget

import android.view.animation.TranslateAnimation

import com.renranex.roar.utils.TweenAnimationUtils

class MarqueeScrollListener(val marqueeView: LuckyGiftMarqueeView) : SuperMarqueeLayout.OnScrollCompletedListener{
    override fun onScrollCompleted() {
        val translateAnimation: TranslateAnimation =
            TweenAnimationUtils.buildTranslateAnimation(
                0f,
                -marqueeView.mMarqueeWidth,
                0f,
                0f,
                500
            )
        // Passing this listener lets the end listener reach marqueeView.
        translateAnimation.setAnimationListener(MarqueeAnimationEndListener(this))
        marqueeView.startAnimation(
            translateAnimation
        )
    }
}
