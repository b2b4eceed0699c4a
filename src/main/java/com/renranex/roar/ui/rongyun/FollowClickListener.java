/*
 * Follow-button click handler: users flagged as ad-suspicious get the real-name risk dialog
 * instead, and everyone else goes through the escort follow check, which receives
 * AddFollowClickListener to perform the follow.
 */
package com.renranex.roar.ui.rongyun;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.dialog.RealNameRiskDialogHelper;
import com.renranex.roar.utils.DialogButtonHelper;
import com.renranex.roar.utils.UserHelper;

class FollowClickListener implements View.OnClickListener {
    final ConversationDynamicActivity activity;

    FollowClickListener(ConversationDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public  void onClick(View v) {
        VdsAgent.onClick(this, v);
        // 风险封控，需要弹窗提示
        if (UserHelper.getUserInfo() != null && UserHelper.getUserInfo().getAdSuspiciousUser()) {
            RealNameRiskDialogHelper.INSTANCE.showDialog(activity,"私聊");
        } else {
            DialogButtonHelper.getInstance().checkEscortFollow(activity.addFollowBtn, new AddFollowClickListener(this));
        }
    }
}
