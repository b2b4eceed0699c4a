/*
 * Click handler that starts a reply to a given message, passing along the row view captured at
 * construction.
 */
package com.renranex.roar.ui.live.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import io.rong.imlib.model.Message;

class ReplyClickListener implements View.OnClickListener {

    final LiveAudioRoomActivity activity;
    final Message message;
    final View view;

    ReplyClickListener(LiveAudioRoomActivity activity, Message message, View view) {
        this.activity = activity;
        this.message = message;
        this.view = view;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // this.view selects the stored row view; the onClick parameter with the same name is the
        // clicked view.
        activity.reply(message, this.view);
    }
}
