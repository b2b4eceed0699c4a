/*
 * When run, publishes the received room message on ISSUE_KEY_ROOM_RECEIVE_MSG through
 * ObserverCenter. This lets the notification be handed to whichever thread or handler executes the
 * runnable.
 */
package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.RoomFeedMsg;

class ReceiveMsgRunnable implements Runnable {
    final LiveRoomTitleViewModel viewModel;
    final RoomFeedMsg.ReceiveMsg msg;

    ReceiveMsgRunnable(LiveRoomTitleViewModel model, RoomFeedMsg.ReceiveMsg msg) {
        this.viewModel = model;
        this.msg = msg;
    }

    @Override
    public void run() {
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_RECEIVE_MSG, msg);
    }
}
