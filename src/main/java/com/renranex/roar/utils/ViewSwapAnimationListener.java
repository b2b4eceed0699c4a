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

    ViewSwapAnimationListener(View view, int i, int i2, long duration, Interpolator interpolator2, View view2) {
        this.hideView = view;
        this.deltaX = i;
        this.deltaY = i2;
        this.duration = duration;
        this.interpolator = interpolator2;
        this.showView = view2;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.hideView.setVisibility(View.GONE);
        View view = this.hideView;
        VdsAgent.onSetViewVisibility(view,View.GONE);
        Animation dismissInputAnimation = TweenAnimationUtils.dismissInputAnimation(this.deltaX, this.deltaY, this.duration);
        dismissInputAnimation.setInterpolator(this.interpolator);
        this.showView.setVisibility(View.VISIBLE);
        View view2 = this.showView;
        VdsAgent.onSetViewVisibility(view2,View.VISIBLE);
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
