/*
 * Handles the positive-button click of a ConfirmDialog. It runs the positive listener if one is
 * set, then dismisses the dialog only when autoDismiss is true, so a null listener still allows
 * dismissal.
 */
package com.renranex.roar.ui.dialog;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ConfirmClickListener implements View.OnClickListener {
    final ConfirmDialog owner;

    ConfirmClickListener(ConfirmDialog confirmDialog) {
        owner = confirmDialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (owner.positiveListener != null) {
            owner.positiveListener.onClick(v);
        }
        if (owner.autoDismiss) {
            owner.dismiss();
        }
    }
}
