/*
 * Opens the user data card of the message's sender when the user info area in a follow-room
 * message row is tapped.
 */
package com.renranex.roar.ui.adapter;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.entity.RoomFeedMsg;

class UserInfoClickListener implements View.OnClickListener {
    final RoomMsgAdapter.AddFollowRoomViewHolder holder;
    final RoomFeedMsg.BaseRoomMsg message;

    UserInfoClickListener(RoomMsgAdapter.AddFollowRoomViewHolder addFollowRoomViewHolder, RoomFeedMsg.BaseRoomMsg baseRoomMsg) {
        this.holder = addFollowRoomViewHolder;
        this.message = baseRoomMsg;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        RoomMsgAdapter.AddFollowRoomViewHolder addFollowRoomViewHolder = this.holder;
        RoomFeedMsg.BaseRoomMsg baseRoomMsg = this.message;
        // The cast needs a RoomFeedMsg.ReceiveMsg; another message subtype throws
        // ClassCastException before the sender id is read.
        addFollowRoomViewHolder.goUserDataCard(((RoomFeedMsg.ReceiveMsg) baseRoomMsg).getData().getFrom().getUserId());
    }
}
