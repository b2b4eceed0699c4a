/*
 * Does the same as the chat button for a second view: it tags the chat source, opens a chat with
 * the profile's user by id and nickname, clears that user's unread count, tracks the send-message
 * event and stops voice playback and the activity's timer.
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

class MyQZoneMessageClickListener implements View.OnClickListener {
    final MyQZoneActivity activity;

    MyQZoneMessageClickListener(MyQZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The chat source is set before enterChat runs, so it is already recorded when the chat
        // opens.
        AnalyticsEvents.setChatSource("个人主页");
        UserHelper userHelper = UserHelper.INSTANCE;
        MyQZoneActivity activity = this.activity;
        userHelper.enterChat(activity, String.valueOf(activity.userId), this.activity.nickName);
        RongMessageHelper.instance.setUserUnreadCount(String.valueOf(this.activity.userId));
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getG_Home_SendMessage());
        VoicePlayerManager.getInstance().stop();
        this.activity.stopTimer();
    }
}
