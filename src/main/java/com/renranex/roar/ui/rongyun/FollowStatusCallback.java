package com.renranex.roar.ui.rongyun;

import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.renranex.roar.result.FollowStatusResult;

import unnamed.RoarCallback;

/**
 * Applies the follow status to the follow button and to the activity's flags.
 */
class FollowStatusCallback extends RoarCallback<FollowStatusResult> {
    final ConversationDynamicActivity activity;

    FollowStatusCallback(ConversationDynamicActivity conversationDynamicActivity) {
        this.activity = conversationDynamicActivity;
    }

    @Override
    public void onSuccess(FollowStatusResult followStatusResult) {
        super.onSuccess(followStatusResult);
        // A null or unknown status takes the else branch and shows the button.
        if ("FOLLOW".equals(followStatusResult.getStatus()) || "FRIEND".equals(followStatusResult.getStatus())) {
            // This flag and isFriend are only ever set to true here, never cleared.
            this.activity.isFollowed = true;
            TextView textView = this.activity.addFollowBtn;
            textView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(textView, View.GONE);
        } else {
            TextView textView2 = this.activity.addFollowBtn;
            textView2.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(textView2, View.VISIBLE);
        }
        // FRIEND also counts as followed, so it hides the button as well.
        if ("FRIEND".equals(followStatusResult.getStatus())) {
            this.activity.isFriend = true;
        }
    }
}
