/*
 * Last step of the dismiss-then-expand chain: once the dismiss animation ends, the owner's hide
 * view is set INVISIBLE, which keeps its layout space, and the change is reported to the VdsAgent
 * hook.
 */
package com.renranex.roar.utils;

import android.view.View;
import android.view.animation.Animation;

import com.growingio.android.sdk.autoburry.VdsAgent;

class HideAfterAnimationListener implements Animation.AnimationListener {
    final DismissThenExpandListener owner;

    HideAfterAnimationListener(DismissThenExpandListener dismissThenExpandListener) {
        this.owner = dismissThenExpandListener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.owner.hideView.setVisibility(View.INVISIBLE);
        View view = this.owner.hideView;
        VdsAgent.onSetViewVisibility(view,View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
