/*
 * Runs once a click window closes and turns the listener's counted clicks into one single-click or
 * one double-click call, then resets the listener.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;

class ClickDispatchRunnable implements Runnable {
    final LiveRoomMicSeatListFragmentV2.DoubleClickListener listener;
    final View view;

    ClickDispatchRunnable(LiveRoomMicSeatListFragmentV2.DoubleClickListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void run() {
        // A count of 3 or more dispatches nothing, but the reset below still runs.
        if (this.listener.clickCount == 1) {
            this.listener.onSingleClick(this.view);
        } else if (this.listener.clickCount == 2) {
            this.listener.onDoubleClick(this.view);
        }
        // Passing null removes every pending callback and message on that handler.
        this.listener.handler.removeCallbacksAndMessages(null);
        this.listener.clickCount = 0;
    }
}
