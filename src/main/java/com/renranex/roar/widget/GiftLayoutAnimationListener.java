/*
 * Chains animations on a GiftComRelativeLayout: when the current animation ends, the layout's
 * nextAnimation is attached and started.
 */
package com.renranex.roar.widget;

import android.view.animation.Animation;

class GiftLayoutAnimationListener implements Animation.AnimationListener {
    final GiftComRelativeLayout layout;

    GiftLayoutAnimationListener(GiftComRelativeLayout giftComRelativeLayout) {
        this.layout = giftComRelativeLayout;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // nextAnimation is read when the animation ends, not at construction, so it must be set by
        // then; a null value throws at start.
        this.layout.setAnimation(this.layout.nextAnimation);
        this.layout.nextAnimation.start();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
