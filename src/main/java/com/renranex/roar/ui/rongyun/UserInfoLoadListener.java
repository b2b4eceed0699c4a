/*
 * After the user info loads, allows audio sending in JChatHelper only when the current user has
 * family info, and otherwise clears that static flag.
 */
package com.renranex.roar.ui.rongyun;

import com.renranex.roar.ui.jchat.JChatHelper;
import com.renranex.roar.utils.UserHelper;

class UserInfoLoadListener implements UserHelper.UserInfoCallback {

    final ConversationDynamicActivity activity;

    UserInfoLoadListener(ConversationDynamicActivity conversationDynamicActivity) {
        this.activity = conversationDynamicActivity;
    }

    @Override
    public void onGetUserSuccess() {
        JChatHelper.audioSendAllowed = UserHelper.getUserInfo().getFamilyInfo() != null;
    }
}
