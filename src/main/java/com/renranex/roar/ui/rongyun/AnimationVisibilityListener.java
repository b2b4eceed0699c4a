/*
 * Ties the visibility of the activity's lightImg to an animation: the image is shown when the
 * animation starts and set to GONE when it ends, and a repeat changes nothing, so it stays shown
 * across repeats.
 */
package com.renranex.roar.ui.rongyun;

import android.view.View;
import android.view.animation.Animation;

class AnimationVisibilityListener implements Animation.AnimationListener {
    final ConversationDynamicActivity activity;

    AnimationVisibilityListener(ConversationDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.lightImg.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.lightImg.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
