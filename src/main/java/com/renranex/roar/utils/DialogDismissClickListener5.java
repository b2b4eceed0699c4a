package com.renranex.roar.utils;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Closes the custom intimacy dialog.
 */
class DialogDismissClickListener5 implements View.OnClickListener {
    final CustomDialogManager manager;

    DialogDismissClickListener5(CustomDialogManager manager) {
        this.manager = manager;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (manager.intimacyDialog != null) {
            manager.intimacyDialog.dismiss();
        }
    }
}
