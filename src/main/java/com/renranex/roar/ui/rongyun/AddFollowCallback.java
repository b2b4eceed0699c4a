package com.renranex.roar.ui.rongyun;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.result.BaseResult;
import com.renranex.roar.utils.ToastUtils;

import unnamed.RoarCallback;

/**
 * Following the chat partner from the title bar: on success the follow button goes away and the
 * app is told that a user was followed.
 */
class AddFollowCallback extends RoarCallback<BaseResult> {
    final ConversationDynamicActivity activity;

    AddFollowCallback(ConversationDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResult result) {
        super.onSuccess(result);
        ToastUtils.showToast("关注成功");
        if (activity.addFollowBtn != null) {
            activity.addFollowBtn.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(activity.addFollowBtn, View.GONE);
        }
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ADD_FOLLOW_USER_SUCCESS, true);
    }
}
