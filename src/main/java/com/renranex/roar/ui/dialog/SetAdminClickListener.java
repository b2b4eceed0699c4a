/*
 * Confirm listener in the room manager dialog. On click it asks the dialog's live audio view model
 * to make the captured user id a room admin, then dismisses the ConfirmDialog.
 */
package com.renranex.roar.ui.dialog;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class SetAdminClickListener implements View.OnClickListener {
    final ConfirmDialog $dialog;
    final String $this_run;
    final RoomManagerDialog dialogHolder;

    SetAdminClickListener(RoomManagerDialog roomManagerDialog, String userId, ConfirmDialog confirmDialog) {
        this.dialogHolder = roomManagerDialog;
        this.$this_run = userId;
        this.$dialog = confirmDialog;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The request is issued first, and the confirmation closes without waiting for the result.
        this.dialogHolder.liveAudioViewModel.setRoomAdmin(this.$this_run);
        this.$dialog.dismiss();
    }
}
