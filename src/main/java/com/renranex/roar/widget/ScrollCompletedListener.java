package com.renranex.roar.widget;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.renranex.roar.utils.TweenAnimationUtils;

/**
 * When the PK marquee content has scrolled through, the view slides out to the left over 500 ms,
 * is reset and hidden, and the next queued marquee starts.
 */
class ScrollCompletedListener implements SuperMarqueeLayout.OnScrollCompletedListener {
    final PKMobileGiftMarqueeView view;

    ScrollCompletedListener(PKMobileGiftMarqueeView view) {
        this.view = view;
    }

    @Override
    public void onScrollCompleted() {
        TranslateAnimation slideOut = TweenAnimationUtils.buildTranslateAnimation(0f, -view.screenWidth, 0f, 0f, 500L);
        slideOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.marqueeLayout.resetScroll();
                view.busy = false;
                view.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(view, View.GONE);
                view.startMarquee();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(slideOut);
    }
}
