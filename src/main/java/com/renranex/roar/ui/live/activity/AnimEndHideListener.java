/*
 * Hides the given view through the application helper once an animation ends, so the view stays
 * visible for the whole animation.
 */
package com.renranex.roar.ui.live.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.renranex.roar.ui.base.application.RoarBaseApplication;

/**
 * 动画监听器
 */
class AnimEndHideListener extends AnimatorListenerAdapter {
    final LiveAudioRoomActivity activity;
    final View view;

    AnimEndHideListener(LiveAudioRoomActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The adapter's own end handling runs before the view is hidden.
        super.onAnimationEnd(animation);
        RoarBaseApplication.getApplication().hideView(view);
    }
}
