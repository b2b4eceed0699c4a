/*
 * On receiving the chat partner's user info, updates the intimacy status bar and loads the avatar
 * into a 30dp square with a default placeholder. It then refreshes online status and checks gift
 * messages, in that order.
 */
package com.renranex.roar.ui.rongyun;

import com.renranex.roar.result.SimpleUserResult;
import com.renranex.roar.utils.ImageRequestUtils;
import com.renranex.roar.utils.ScreenUtil;
import com.draridex.hwpeiyuyin.R;

import unnamed.RoarCallback;

/**
 * 获取用户信息的回调
 */
class UserInfoCallback extends RoarCallback<SimpleUserResult> {
    final ConversationDynamicActivity activity;

    UserInfoCallback(ConversationDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SimpleUserResult result) {
        super.onSuccess(result);
        activity.updateIntimacyStatusBar(result);
        // Both sides go through dp2px, so the avatar request is sized in pixels for the current
        // screen density.
        ImageRequestUtils.requestImage(activity.userHeadView, result.getAvatar(), ScreenUtil.dp2px(30), ScreenUtil.dp2px(30), R.drawable.default_user_bg);
        activity.refreshOnlineInfo();
        activity.checkGiftMessage();
    }
}
