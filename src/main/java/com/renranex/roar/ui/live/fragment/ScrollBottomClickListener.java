/*
 * Handles a tap on the new-message tip: it marks the fragment as at the bottom, scrolls the
 * message list to its last item and hides the tip.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import unnamed.LiveRoomMsgListBindingBase;

class ScrollBottomClickListener implements View.OnClickListener {
    final RoomMsgListObserver owner;
    final List messages;

    ScrollBottomClickListener(RoomMsgListObserver owner, List messages) {
        this.owner = owner;
        this.messages = messages;
    }

    @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(ScrollBottomClickListener.this, v);
            // With zero or one message nothing happens and the tip stays visible; with 5 messages
            // it scrolls to position 4.
            if (messages.size() > 1) {
                // The flag is set before the scroll, so code reading mBottomState already treats
                // the list as at the bottom.
                owner.fragment.mBottomState = true;
                ((LiveRoomMsgListBindingBase) owner.fragment.binding).msgRecyclerView.scrollToPosition(messages.size() - 1);
                TextView textView = ((LiveRoomMsgListBindingBase) owner.fragment.binding).newMsgTip;
                // The next line reports the visibility change to GrowingIO.
                textView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(textView, View.GONE);
            }
        }
}
