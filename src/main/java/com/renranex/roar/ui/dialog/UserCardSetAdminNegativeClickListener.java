/*
 * Negative button of the set-admin confirmation: the click goes to VdsAgent, then the confirm
 * dialog closes without any admin request being sent.
 */
package com.renranex.roar.ui.dialog;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Closes only the ConfirmDialog and leaves the owning UserCardDialog open.
 */
class UserCardSetAdminNegativeClickListener implements View.OnClickListener {
    final UserCardDialog owner;
    final ConfirmDialog dialog;

    /**
     * The confirm dialog passed here is the one dismissed, whichever dialog StandardDialogHolder
     * holds at click time.
     */
    UserCardSetAdminNegativeClickListener(UserCardDialog userCardDialog, ConfirmDialog confirmDialog) {
        owner = userCardDialog;
        dialog = confirmDialog;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        dialog.dismiss();
    }
}
