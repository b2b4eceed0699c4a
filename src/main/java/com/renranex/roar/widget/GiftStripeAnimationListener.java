/*
 * Passes the end of a gift stripe animation to an optional completion callback and logs it under
 * the giftStripe tag. Start and repeat events do nothing.
 */
package com.renranex.roar.widget;

import android.view.animation.Animation;

import com.renranex.roar.utils.LogUtils;

class GiftStripeAnimationListener implements Animation.AnimationListener {
    final GiftComRelativeLayout.OnAnimationCompletedListener completionListener;
    final GiftComRelativeLayout layout;

    GiftStripeAnimationListener(GiftComRelativeLayout giftComRelativeLayout, GiftComRelativeLayout.OnAnimationCompletedListener listener) {
        this.layout = giftComRelativeLayout;
        this.completionListener = listener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        LogUtils.d("giftStripe", "startScaleAnimation,onAnimationEnd");
        // With a null listener, the end of the animation is only logged.
        GiftComRelativeLayout.OnAnimationCompletedListener listener = this.completionListener;
        if (listener != null) {
            listener.onAnimationCompleted();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
