/*
 * Opens the sender's user data card when the sender's avatar in a received chat message is tapped.
 */
package com.renranex.roar.ui.adapter;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.entity.RoomFeedMsg;

class SenderAvatarClickListener implements View.OnClickListener {
    final RoomMsgAdapter.ReceiveMsgViewHolder holder;
    final RoomFeedMsg.BaseRoomMsg message;

    SenderAvatarClickListener(RoomMsgAdapter.ReceiveMsgViewHolder receiveMsgViewHolder, RoomFeedMsg.BaseRoomMsg baseRoomMsg) {
        this.holder = receiveMsgViewHolder;
        this.message = baseRoomMsg;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        RoomMsgAdapter.ReceiveMsgViewHolder receiveMsgViewHolder = this.holder;
        RoomFeedMsg.BaseRoomMsg baseRoomMsg = this.message;
        // The message must be a RoomFeedMsg.ReceiveMsg; any other subtype throws
        // ClassCastException here before the card opens.
        receiveMsgViewHolder.goUserDataCard(((RoomFeedMsg.ReceiveMsg) baseRoomMsg).getData().getFrom().getUserId());
    }
}
