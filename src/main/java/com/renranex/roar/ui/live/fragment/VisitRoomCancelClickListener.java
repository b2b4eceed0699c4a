/*
 * Click listener for the cancel button of a confirm dialog in the room message list. It passes the
 * click to GrowingIO's click tracking and then dismisses the dialog, so nothing else changes.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.dialog.ConfirmDialog;

/**
 * Closes the confirm dialog with no further action.
 */
class VisitRoomCancelClickListener implements View.OnClickListener {
    final LiveRoomMsgListFragment fragment;
    final ConfirmDialog dialog;

    VisitRoomCancelClickListener(LiveRoomMsgListFragment fragment, ConfirmDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        dialog.dismiss();
    }
}
