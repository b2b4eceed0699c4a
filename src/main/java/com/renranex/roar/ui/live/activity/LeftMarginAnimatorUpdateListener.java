/*
 * On each animation frame, applies the animator's current integer value as the slide layout's left
 * margin, which moves the layout sideways.
 */
package com.renranex.roar.ui.live.activity;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class LeftMarginAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final LiveAudioRoomActivity activity;

    LeftMarginAnimatorUpdateListener(LiveAudioRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The duration and repeat count are set again on every frame.
        valueAnimator.setDuration(1000);
        valueAnimator.setRepeatCount(0);
        // The cast requires the animator to produce Integer values.
        int currentValue = (int) valueAnimator.getAnimatedValue();
        if (activity.binding.slideLayout != null) {
            ViewGroup.LayoutParams params = activity.binding.slideLayout.getLayoutParams();
            if (params != null) {
                // This assumes the parent supplies margin-aware layout params.
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) params;
                lp.leftMargin = currentValue;
                activity.binding.slideLayout.setLayoutParams(lp);
            }
        }
    }
}
