/*
 * Runs when the slide-out animation started by MarqueeScrollCompleteListener finishes. It resets
 * the marquee scroll, marks the view inactive, hides it with GONE and reports that to VdsAgent.
 */
package com.renranex.roar.widget;

import android.view.View;
import android.view.animation.Animation;

import com.growingio.android.sdk.autoburry.VdsAgent;

class MarqueeHideAnimationListener implements Animation.AnimationListener {
    final MarqueeScrollCompleteListener owner;

    MarqueeHideAnimationListener(MarqueeScrollCompleteListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.view.marquee.resetScroll();
        owner.view.active = false;
        owner.view.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(owner.view, View.GONE);
        // Called last, so the next marquee starts from a reset, hidden view.
        owner.view.startMarquee();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
