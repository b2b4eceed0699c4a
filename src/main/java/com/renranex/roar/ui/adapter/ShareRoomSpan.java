/*
 * Makes the share text in an enter-room-by-you message clickable. A tap hands the message to
 * EnterRoomByOtherUtils with the SHARE operation.
 */
package com.renranex.roar.ui.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.entity.Message;
import com.renranex.roar.entity.RoomFeedMsg;
import com.renranex.roar.utils.EnterRoomByOtherUtils;

class ShareRoomSpan extends ClickableSpan {
    final RoomMsgAdapter.EnterRoomByYouViewHolder holder;
    final RoomFeedMsg.BaseRoomMsg message;

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
    }

    ShareRoomSpan(RoomMsgAdapter.EnterRoomByYouViewHolder enterRoomByYouViewHolder, RoomFeedMsg.BaseRoomMsg baseRoomMsg) {
        this.holder = enterRoomByYouViewHolder;
        this.message = baseRoomMsg;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The message must be a Message.EnterRoomByYou, or the cast throws before the share runs.
        EnterRoomByOtherUtils.Companion.userOperation(EnterRoomByOtherUtils.OperationType.SHARE, (Message.EnterRoomByYou) this.message);
    }
}
