/*
 * Updates Rong IM's cached user info for the conversation's peer from a loaded user page. A cached
 * entry gets the target id, nickname and avatar, and otherwise a new UserInfo is built from them.
 * The cache is then refreshed, and an AdapterRefreshTask is posted to run 300 ms later.
 */
package com.renranex.roar.ui.rongyun;

import android.net.Uri;
import android.os.Handler;

import com.renranex.roar.result.UserPageResult;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import unnamed.RoarCallback;

class UserInfoCacheCallback extends RoarCallback<UserPageResult> {
    final ConversationDynamicActivity activity;

    UserInfoCacheCallback(ConversationDynamicActivity conversationDynamicActivity) {
        this.activity = conversationDynamicActivity;
    }

    @Override
    public void onSuccess(UserPageResult data) {
        super.onSuccess(data);
        UserInfo ui = RongContext.getInstance().getUserInfoFromCache(this.activity.targetId);
        if (ui != null) {
            ui.setUserId(this.activity.targetId);
            ui.setName(data.getNickname());
            ui.setPortraitUri(Uri.parse(data.getAvatar()));
        } else {
            ui = new UserInfo(this.activity.targetId, data.getNickname(), Uri.parse(data.getAvatar()));
        }
        RongIM.getInstance().refreshUserInfoCache(ui);
        // new Handler() binds to the calling thread's looper, so onSuccess must run on a looper
        // thread.
        new Handler().postDelayed(new AdapterRefreshTask(this), 300);
    }
}
