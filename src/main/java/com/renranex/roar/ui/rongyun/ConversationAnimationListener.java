/*
 * Ties the gift text view's visibility to an animation's lifetime: the view becomes visible when
 * the animation starts and invisible, still keeping its layout space, when it ends, while repeats
 * change nothing.
 */
package com.renranex.roar.ui.rongyun;

import android.view.View;
import android.view.animation.Animation;

class ConversationAnimationListener implements Animation.AnimationListener {
    final ConversationDynamicActivity activity;

    ConversationAnimationListener(ConversationDynamicActivity conversationDynamicActivity) {
        this.activity = conversationDynamicActivity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.activity.giftTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.giftTextView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
