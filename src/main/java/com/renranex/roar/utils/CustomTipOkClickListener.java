package com.renranex.roar.utils;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.dialog.ConfirmDialog;

/**
 * Click listener that only dismisses the confirm dialog it was built with.
 */
class CustomTipOkClickListener implements View.OnClickListener {
    final CustomDialogManager dialogManager;
    final ConfirmDialog confirmDialog;

    CustomTipOkClickListener(CustomDialogManager customDialogManager, ConfirmDialog confirmDialog) {
        this.dialogManager = customDialogManager;
        this.confirmDialog = confirmDialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The GrowingIO agent records the click before the dialog is dismissed.
        VdsAgent.onClick(this, v);
        this.confirmDialog.dismiss();
    }
}
