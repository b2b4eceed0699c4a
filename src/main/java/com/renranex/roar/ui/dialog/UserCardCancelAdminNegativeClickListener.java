/*
 * Negative-button handler for a cancel-admin confirmation. It reports the click to VdsAgent, then
 * dismisses its confirm dialog and sends no cancel request.
 */
package com.renranex.roar.ui.dialog;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class UserCardCancelAdminNegativeClickListener implements View.OnClickListener {
    final UserCardDialog dialog;
    final ConfirmDialog confirmDialog;

    /**
     * The confirm dialog passed here is the one dismissed, not whichever dialog
     * StandardDialogHolder holds at click time.
     */
    UserCardCancelAdminNegativeClickListener(UserCardDialog dialog, ConfirmDialog confirmDialog) {
        this.dialog = dialog;
        this.confirmDialog = confirmDialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Closes only the confirm dialog; the user card dialog behind it stays open.
        this.confirmDialog.dismiss();
    }

}
