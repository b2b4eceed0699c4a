/*
 * Handles the cancel button of a ConfirmDialog: after the GrowingIO click hook, it passes the
 * click to the dialog's optional cancelListener and then closes the dialog.
 */
package com.renranex.roar.ui.dialog;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ConfirmDialogCancelClickListener implements View.OnClickListener {
    final ConfirmDialog owner;

    ConfirmDialogCancelClickListener(ConfirmDialog confirmDialog) {
        owner = confirmDialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // A null cancelListener only skips forwarding; the dismiss below still runs.
        if (owner.cancelListener != null) {
            owner.cancelListener.onClick(v);
        }
        // Unlike the positive button, cancel always dismisses, whatever autoDismiss is set to.
        owner.dismiss();
    }
}
