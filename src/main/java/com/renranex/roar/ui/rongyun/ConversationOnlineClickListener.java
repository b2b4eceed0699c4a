/*
 * Click handler for the peer's online status on the conversation screen. VdsAgent records the
 * click first, and then the handler reads targetUserInfo and onlineInfo from the activity. It
 * falls back to goZonePage whenever the room condition fails.
 */
package com.renranex.roar.ui.rongyun;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.utils.AudioRoomHelper;

class ConversationOnlineClickListener implements View.OnClickListener {
    final ConversationDynamicActivity activity;

    ConversationOnlineClickListener(ConversationDynamicActivity conversationDynamicActivity) {
        this.activity = conversationDynamicActivity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // A user who is chatting in a room is followed into it, otherwise their page opens
        if (this.activity.targetUserInfo != null && "CHATING".equals(this.activity.targetUserInfo.getOnlineStatus())
                && this.activity.onlineInfo.getOnlineRoom() != null) {
            // onlineInfo is read without a null check, so it must already be set whenever
            // targetUserInfo reports CHATING.
            AudioRoomHelper.enterAudioRoom(this.activity.onlineInfo.getOnlineRoom().getId(), "", this.activity, "私聊");
            return;
        }
        this.activity.goZonePage();
    }
}
