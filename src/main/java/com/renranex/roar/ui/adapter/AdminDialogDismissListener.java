/*
 * Closes the admin-removal confirmation dialog when its negative button is tapped, leaving the
 * admin list and view model untouched.
 */
package com.renranex.roar.ui.adapter;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.dialog.ConfirmDialog;

class AdminDialogDismissListener implements View.OnClickListener {
    final AdminItemClickListener adapter;
    final ConfirmDialog dialog;

    AdminDialogDismissListener(AdminItemClickListener listener, ConfirmDialog dialog) {
        this.adapter = listener;
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Dismissing is the whole effect; no cancelAdmin request is made on this path.
        this.dialog.dismiss();
    }
}
