/*
 * When the marquee finishes scrolling, builds a translate animation from the negative screen width
 * and 500 ms and starts it on the whole view. MarqueeHideAnimationListener handles the cleanup
 * afterwards.
 */
package com.renranex.roar.widget;

import android.view.animation.TranslateAnimation;

import com.renranex.roar.utils.TweenAnimationUtils;

class MarqueeScrollCompleteListener implements SuperMarqueeLayout.OnScrollCompletedListener {
    final SuperMobileGiftMarqueeView view;

    MarqueeScrollCompleteListener(SuperMobileGiftMarqueeView view) {
        this.view = view;
    }

    @Override
    public void onScrollCompleted() {

        TranslateAnimation slideOutAnim = TweenAnimationUtils.buildTranslateAnimation(0f, -view.screenWidth, 0f, 0f, 500L);
        slideOutAnim.setAnimationListener(new MarqueeHideAnimationListener(this));
        view.startAnimation(slideOutAnim);
    }
}
