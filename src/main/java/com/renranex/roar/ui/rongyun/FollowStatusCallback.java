/*
 * Applies the server's follow status to the conversation screen: FOLLOW or FRIEND marks the target
 * as followed and hides the follow button, any other status shows it, and FRIEND alone also sets
 * isFriend. Each visibility change is reported to the analytics agent right after it is applied.
 */
package com.renranex.roar.ui.rongyun;

import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.renranex.roar.result.FollowStatusResult;

import unnamed.RoarCallback;

class FollowStatusCallback extends RoarCallback<FollowStatusResult> {
    final ConversationDynamicActivity activity;

    FollowStatusCallback(ConversationDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(FollowStatusResult followStatus) {
        super.onSuccess(followStatus);
        if ("FOLLOW".equals(followStatus.getStatus()) || "FRIEND".equals(followStatus.getStatus())) {
            this.activity.isFollowed = true;
            TextView addFollowBtn = this.activity.addFollowBtn;
            addFollowBtn.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(addFollowBtn, View.GONE);
        } else {
            TextView addFollowBtn = this.activity.addFollowBtn;
            addFollowBtn.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(addFollowBtn, View.VISIBLE);
        }
        // Both flags are only ever set to true here, never reset, so a later non-friend status
        // leaves an earlier true value in place.
        if ("FRIEND".equals(followStatus.getStatus())) {
            this.activity.isFriend = true;
        }
    }
}
