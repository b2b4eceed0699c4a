package com.renranex.roar.ui.rongyun;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.renranex.roar.network.repository.UserRepository;
import com.renranex.roar.utils.UserHelper;

/**
 * When the intimacy progress bar has grown to the new score, the intimacy info is loaded again so
 * the bar shows the level that goes with it.
 */
class ProgressAnimatorListener extends AnimatorListenerAdapter {
    final ConversationDynamicActivity activity;

    ProgressAnimatorListener(ConversationDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (activity.isFinishing()) return;
        UserRepository.instance.getFriendNessInfo(activity.targetId, String.valueOf(UserHelper.getUserId()))
                .enqueue(new UserInfoCallback(activity));
    }
}
