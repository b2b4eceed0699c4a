/*
 * First stage of the slot status check. On a successful status response, it schedules
 * SlotStatusCheckTask to run one second later.
 */
package com.renranex.roar.ui.live.fragment;

import android.os.Handler;

import com.renranex.roar.result.SlotStatusResult;

import unnamed.RoarCallback;

class SlotStatusCallback extends RoarCallback<SlotStatusResult> {
    SlotStatusCallback(LiveRoomMsgListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    final LiveRoomMsgListViewModel viewModel;

    @Override
    public void onSuccess(SlotStatusResult result) {
        super.onSuccess(result);
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one; the task runs after 1000 ms.
        new Handler().postDelayed(new SlotStatusCheckTask(this, result), 1000);
    }
}
