/*
 * On a successful user lookup, records the chat source for analytics and opens a private chat with
 * that user from the live room.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.result.SimpleUserResult;
import com.renranex.roar.utils.AnalyticsEvents;
import com.renranex.roar.utils.UserHelper;

import unnamed.RoarCallback;

/**
 * 进入私信的回调
 */
class ChatEnterCallback extends RoarCallback<SimpleUserResult> {
    final LiveAudioRoomActivity activity;

    ChatEnterCallback(LiveAudioRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SimpleUserResult data) {
        super.onSuccess(data);
        // The source label is set before entering the chat, so the chat entry is tagged with it.
        AnalyticsEvents.setChatSource("顶部浮层");
        // The numeric user id is turned into a string for the chat helper.
        UserHelper.INSTANCE.enterChatFromLive(activity,String.valueOf(data.getId()),data.getNickname(),false);
    }
}
