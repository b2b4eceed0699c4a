/*
 * On a successful follow request, marks the partner as followed, shows a confirmation toast and
 * hides the follow button.
 */
package com.renranex.roar.ui.rongyun;

import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.renranex.roar.result.BaseResult;
import com.renranex.roar.utils.ToastUtils;

import unnamed.RoarCallback;

class FollowResultCallback extends RoarCallback<BaseResult> {
    final ConversationDynamicActivity activity;

    FollowResultCallback(ConversationDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResult result) {
        super.onSuccess(result);
        // isFollowed is set first, so activity code that reads it afterwards sees the partner as
        // followed.
        activity.isFollowed = true;
        ToastUtils.showToast("关注成功");
        TextView followBtn = activity.addFollowBtn;
        // Once the button is GONE it can no longer be clicked on this screen; VdsAgent is told of
        // the new state.
        followBtn.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(followBtn, View.GONE);
    }
}
