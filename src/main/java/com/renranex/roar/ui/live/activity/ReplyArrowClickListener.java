package com.renranex.roar.ui.live.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import io.rong.imlib.model.Message;

class ReplyArrowClickListener implements View.OnClickListener {
    final LiveAudioRoomActivity activity;
    final Message message;

    ReplyArrowClickListener(LiveAudioRoomActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    /**
     * Reports the click to the GrowingIO agent first, then forwards the message and view to the
     * activity's reply.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.reply(message, v);
    }
}
