/*
 * Handles the expand-seat button in the message list: it hides the button and then broadcasts that
 * the mic seat list should expand.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;
import android.widget.Button;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;

import unnamed.LiveRoomMsgListBindingBase;

class ExpandSeatListClickListener implements View.OnClickListener {
    final LiveRoomMsgListFragment fragment;

    ExpandSeatListClickListener(LiveRoomMsgListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(ExpandSeatListClickListener.this, v);
            Button button = ((LiveRoomMsgListBindingBase) fragment.binding).expandSeatButton;
            // The button is hidden before the expand event is sent.
            button.setVisibility(View.GONE);
            // Mirrors the GONE change to the GrowingIO agent.
            VdsAgent.onSetViewVisibility(button, View.GONE);
            // The payload is true, and nothing here shows the button again.
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_SPY_EXPAND_MIC_SEAT_LIST, true);
        }
}
