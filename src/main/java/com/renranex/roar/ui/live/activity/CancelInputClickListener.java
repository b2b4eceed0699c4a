/*
 * Cancel action of the add-admin input dialog: it closes the dialog and hides the soft keyboard.
 */
package com.renranex.roar.ui.live.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.dialog.ConfirmDialog;
import com.renranex.roar.utils.KeyboardUtils;

class CancelInputClickListener implements View.OnClickListener {
    final AddAdminClickListener owner;
    final ConfirmDialog dialog;

    CancelInputClickListener(AddAdminClickListener owner, ConfirmDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        dialog.dismiss();
        // The keyboard is hidden through the activity of the owning AddAdminClickListener, because
        // this listener keeps no activity of its own.
        KeyboardUtils.hideSoftInput(owner.activity);
    }
}
