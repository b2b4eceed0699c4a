/*
 * Makes the follow-room text in a follow-room message clickable. A tap marks the message as
 * followed and then notifies observers under the add-follow-room key with no payload, so listeners
 * must read any state from elsewhere.
 */
package com.renranex.roar.ui.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.Message;

class FollowRoomSpan extends ClickableSpan {
    final RoomMsgAdapter.AddFollowRoomViewHolder holder;
    final Message.AddFollowRoomMsg message;

    FollowRoomSpan(RoomMsgAdapter.AddFollowRoomViewHolder addFollowRoomViewHolder, Message.AddFollowRoomMsg addFollowRoomMsg) {
        this.holder = addFollowRoomViewHolder;
        this.message = addFollowRoomMsg;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The flag is set before notifying, so observers that look at this message already see it
        // as followed.
        this.message.setFollowFlag(true);
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ADD_FOLLOW_ROOM);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
    }
}
