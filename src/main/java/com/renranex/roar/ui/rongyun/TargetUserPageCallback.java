/*
 * Network callback that puts the chat partner's avatar into the title bar's head view once their
 * user page loads.
 */
package com.renranex.roar.ui.rongyun;

import com.renranex.roar.result.UserPageResult;
import com.renranex.roar.utils.ImageRequestUtils;
import com.renranex.roar.utils.ScreenUtil;
import com.draridex.hwpeiyuyin.R;

import unnamed.RoarCallback;

/**
 * Shows the chat partner's current avatar in the title bar once their page is loaded.
 */
class TargetUserPageCallback extends RoarCallback<UserPageResult> {
    final ConversationDynamicActivity activity;

    TargetUserPageCallback(ConversationDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserPageResult result) {
        super.onSuccess(result);
        // A null result or a missing head view skips the image load, so the head view keeps
        // whatever it showed before.
        if (result != null && activity.userHeadView != null) {
            // Requests the avatar at 30 dp square, converted to pixels, with the default user
            // background drawable as the fallback.
            ImageRequestUtils.requestImage(activity.userHeadView, result.getAvatar(), ScreenUtil.dp2px(30), ScreenUtil.dp2px(30), R.drawable.default_user_bg);
        }
    }
}
