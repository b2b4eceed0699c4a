/*
 * Handles a tap that opens a private chat with the profile's owner: it tags the chat source for
 * analytics, opens the chat by user id and nickname, resets that user's unread count, tracks the
 * send-message event, then stops voice playback and the activity's timer.
 */
package com.renranex.roar.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.utils.AnalyticsEvents;
import com.renranex.roar.utils.VoicePlayerManager;
import com.renranex.roar.utils.RongMessageHelper;
import com.renranex.roar.utils.UserHelper;

class MyQZoneChatClickListener implements View.OnClickListener {
    final MyQZoneActivity activity;

    MyQZoneChatClickListener(MyQZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        AnalyticsEvents.setChatSource("个人主页");
        UserHelper userHelper = UserHelper.INSTANCE;
        MyQZoneActivity activity = this.activity;
        // The numeric user id is turned into a string for both the chat and the unread-count
        // calls.
        userHelper.enterChat(activity, String.valueOf(activity.userId), this.activity.nickName);
        RongMessageHelper.instance.setUserUnreadCount(String.valueOf(this.activity.userId));
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getG_Home_SendMessage());
        // Playback and the timer are stopped only after the chat is opened and the event tracked.
        VoicePlayerManager.getInstance().stop();
        this.activity.stopTimer();
    }
}
