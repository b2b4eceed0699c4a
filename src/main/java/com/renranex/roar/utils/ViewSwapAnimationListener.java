/*
 * Swaps two views once the animation it listens to ends: hideView becomes GONE, freeing its layout
 * space, and showView becomes VISIBLE and plays a dismiss animation built from deltaX, deltaY and
 * duration with the given interpolator. When that ends, ShrinkAnimationListener plays a shrink
 * animation on showView with the same values, so these fields are shared by both stages. Each
 * visibility change is reported to the VdsAgent hook.
 */
package com.renranex.roar.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;

import com.growingio.android.sdk.autoburry.VdsAgent;

final class ViewSwapAnimationListener implements Animation.AnimationListener {
    final View hideView;
    final int deltaX;
    final int deltaY;
    final long duration;
    final Interpolator interpolator;
    final View showView;

    ViewSwapAnimationListener(View hideView, int deltaX, int deltaY, long duration, Interpolator interpolator, View showView) {
        this.hideView = hideView;
        this.deltaX = deltaX;
        this.deltaY = deltaY;
        this.duration = duration;
        this.interpolator = interpolator;
        this.showView = showView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.hideView.setVisibility(View.GONE);
        View hideView = this.hideView;
        VdsAgent.onSetViewVisibility(hideView,View.GONE);
        Animation dismissInputAnimation = TweenAnimationUtils.dismissInputAnimation(this.deltaX, this.deltaY, this.duration);
        dismissInputAnimation.setInterpolator(this.interpolator);
        // showView is made visible before its animation starts, so the animation can be seen.
        this.showView.setVisibility(View.VISIBLE);
        View showView = this.showView;
        VdsAgent.onSetViewVisibility(showView,View.VISIBLE);
        this.showView.startAnimation(dismissInputAnimation);
        dismissInputAnimation.setAnimationListener(new ShrinkAnimationListener(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
