package com.renranex.roar.ui.rongyun;

import com.renranex.roar.result.FollowStatusResult;
import com.renranex.roar.ui.jchat.JChatHelper;

import unnamed.RoarCallback;

class BothFansStatusCallback extends RoarCallback<FollowStatusResult> {
    final ConversationDynamicActivity activity;

    BothFansStatusCallback(ConversationDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(FollowStatusResult result) {
        super.onSuccess(result);
        // Only ever sets the shared JChatHelper.isBothFans to true; any other status leaves it as it
        // was.
        if("FRIEND".equals(result.getStatus())){
            JChatHelper.isBothFans = true;
        }
    }
}
