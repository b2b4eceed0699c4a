/*
 * Forwards the message bound to a tapped view to observers under MESSAGE_SHOW_HAND_SUC, passing
 * the message object itself as the payload.
 */
package com.renranex.roar.ui.adapter;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.RoomFeedMsg;

class MessageShowHandClickListener implements View.OnClickListener {
    final RoomMsgAdapter.HandSuccessViewHolder holder;
    final RoomFeedMsg.BaseRoomMsg message;

    MessageShowHandClickListener(RoomMsgAdapter.HandSuccessViewHolder handSuccessViewHolder, RoomFeedMsg.BaseRoomMsg baseRoomMsg) {
        this.holder = handSuccessViewHolder;
        this.message = baseRoomMsg;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Observers receive only the message, not the view holder.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.MESSAGE_SHOW_HAND_SUC, this.message);
    }
}
