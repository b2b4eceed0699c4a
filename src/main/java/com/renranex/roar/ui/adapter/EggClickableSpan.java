/*
 * Makes the easter-egg text in an enter-room-by-find-user message clickable. A tap sends the egg
 * named in the message, together with the sender's id, through EnterRoomByOtherUtils.
 * EggSentCallback then records the analytics event when the send reports back.
 */
package com.renranex.roar.ui.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.entity.Message;
import com.renranex.roar.utils.EnterRoomByOtherUtils;

class EggClickableSpan extends ClickableSpan {
    final RoomMsgAdapter.EnterRoomByFindUserViewHolder holder;
    final Message.EnterRoomByFindUser message;

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
    }

    EggClickableSpan(RoomMsgAdapter.EnterRoomByFindUserViewHolder enterRoomByFindUserViewHolder, Message.EnterRoomByFindUser enterRoomByFindUser) {
        this.holder = enterRoomByFindUserViewHolder;
        this.message = enterRoomByFindUser;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        EnterRoomByOtherUtils.Companion.sendEgg(this.message.getmData().getFrom().getId(), this.message.getmData().getEaster_egg_name(), new EggSentCallback(this));
    }
}
