/*
 * Drives an ExpandableTextView animation. At the start it applies the view's alpha to its text
 * view. At the end it clears the animation, resets the animating flag and notifies the state
 * listener.
 */
package com.renranex.roar.widget;

import android.view.animation.Animation;

class ExpandAnimationListener implements Animation.AnimationListener {
    final ExpandableTextView view;

    ExpandAnimationListener(ExpandableTextView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        ExpandableTextView.applyAlphaAnimation(view.textView, view.alpha);
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        view.clearAnimation();
        view.animating = false;

        if (view.expandStateListener != null) {
            // Reports the inverse of the expanded field.
            view.expandStateListener.onExpandStateChanged(view.textView, !view.expanded);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
