/*
 * Click listener in the room manager confirmation flow. It reports the click to the analytics
 * agent and then only dismisses the ConfirmDialog, making no view model call.
 */
package com.renranex.roar.ui.dialog;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class RoomManagerConfirmCloseListener implements View.OnClickListener {
    /**
     * The confirmation dialog that this click closes.
     */
    final ConfirmDialog $dialog;
    final RoomManagerDialog dialogHolder;

    RoomManagerConfirmCloseListener(RoomManagerDialog roomManagerDialog, ConfirmDialog confirmDialog) {
        this.dialogHolder = roomManagerDialog;
        this.$dialog = confirmDialog;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        this.$dialog.dismiss();
    }
}
