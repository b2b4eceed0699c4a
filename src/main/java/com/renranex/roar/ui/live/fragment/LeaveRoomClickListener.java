/*
 * Confirm handler for a leave-room dialog: it broadcasts LEAVE_LIVE_AUDIO_ROOM with true and then
 * dismisses the dialog it was built with.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.ui.dialog.ConfirmDialog;

class LeaveRoomClickListener implements View.OnClickListener {
    final LiveRoomTitleFragment fragment;
    final ConfirmDialog dialog;

    LeaveRoomClickListener(LiveRoomTitleFragment fragment, ConfirmDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(LeaveRoomClickListener.this, v);
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.LEAVE_LIVE_AUDIO_ROOM, Boolean.valueOf(true));
        // The dismiss comes after the event is sent, not before.
        dialog.dismiss();
    }
}
