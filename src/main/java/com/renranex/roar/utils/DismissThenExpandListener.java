/*
 * When the animation it listens to ends, starts two animations together: a dismiss animation on
 * hideView built from startX, startY and duration, and an expand animation on expandView built
 * from startY, expandOffset and duration. expandView is made visible before its animation starts,
 * while hideView is made invisible only after its own dismiss animation ends, through
 * HideAfterAnimationListener, which reads hideView from this object.
 */
package com.renranex.roar.utils;

import android.view.View;
import android.view.animation.Animation;

import com.growingio.android.sdk.autoburry.VdsAgent;

final class DismissThenExpandListener implements Animation.AnimationListener {
    final int startX;
    final int startY;
    final long duration;
    final View hideView;
    final int expandOffset;
    final View expandView;

    DismissThenExpandListener(int startX, int startY, long duration, View hideView, int expandOffset, View expandView) {
        this.startX = startX;
        this.startY = startY;
        this.duration = duration;
        this.hideView = hideView;
        this.expandOffset = expandOffset;
        this.expandView = expandView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Animation dismissAnimation = TweenAnimationUtils.dismissInputAnimation(this.startX, this.startY, this.duration);
        this.hideView.startAnimation(dismissAnimation);
        dismissAnimation.setAnimationListener(new HideAfterAnimationListener(this));
        Animation expandAnimation = TweenAnimationUtils.expandButtonAnimation(this.startY, this.expandOffset, this.duration);
        this.expandView.setVisibility(View.VISIBLE);
        View view = this.expandView;
        // Each visibility change is also reported to the VdsAgent hook.
        VdsAgent.onSetViewVisibility(view,View.VISIBLE);
        this.expandView.startAnimation(expandAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
