/*
 * Publishes the live room background refresh event, with no payload, each time the task runs. It
 * is created with its SeatInfoLoadRunnable parent.
 */
package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;

class RefreshBgRunnable implements Runnable {
    final SeatInfoLoadRunnable parent;

    RefreshBgRunnable(SeatInfoLoadRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_REFRESH_LIVE_ROOM_BG);
    }
}
