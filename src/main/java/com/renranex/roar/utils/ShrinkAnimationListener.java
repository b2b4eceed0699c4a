/*
 * Last stage of the view-swap chain: when the dismiss animation on the shown view ends, starts a
 * shrink animation on that same view, reusing the swap listener's deltas, duration and
 * interpolator so both stages share one timing.
 */
package com.renranex.roar.utils;

import android.view.animation.Animation;

class ShrinkAnimationListener implements Animation.AnimationListener {
    final ViewSwapAnimationListener swapState;

    ShrinkAnimationListener(ViewSwapAnimationListener viewSwapAnimationListener) {
        this.swapState = viewSwapAnimationListener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Animation shrinkInputAnimation = TweenAnimationUtils.shrinkInputAnimation(this.swapState.deltaX, this.swapState.deltaY, this.swapState.duration);
        shrinkInputAnimation.setInterpolator(this.swapState.interpolator);
        this.swapState.showView.startAnimation(shrinkInputAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
