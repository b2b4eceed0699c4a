/*
 * A click listener whose only effect is reporting the click to the analytics agent; it changes no
 * state.
 */
package com.renranex.roar.ui.adapter;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class HolderClickListener implements View.OnClickListener {
    final RoomMsgAdapter holder;

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
    }

    HolderClickListener(RoomMsgAdapter roomMsgAdapter) {
        this.holder = roomMsgAdapter;
    }
}
