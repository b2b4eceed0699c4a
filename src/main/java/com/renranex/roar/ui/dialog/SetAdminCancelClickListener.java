/*
 * Confirm listener on the user card. On click it asks the UserCardDialog's audio room view model
 * to make the captured user id a room admin, then dismisses the ConfirmDialog.
 */
package com.renranex.roar.ui.dialog;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class SetAdminCancelClickListener implements View.OnClickListener {
    final ConfirmDialog $dialog;
    final String $this_run;
    final UserCardDialog userCardDialog;

    SetAdminCancelClickListener(UserCardDialog userCardDialog, String userId, ConfirmDialog confirmDialog) {
        this.userCardDialog = userCardDialog;
        this.$this_run = userId;
        this.$dialog = confirmDialog;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The view model call comes first, and the confirmation closes without waiting for its
        // outcome.
        this.userCardDialog.audioRoomViewModel.setRoomAdmin(this.$this_run);
        this.$dialog.dismiss();
    }
}
