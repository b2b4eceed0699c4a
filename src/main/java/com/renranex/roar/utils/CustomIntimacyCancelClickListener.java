/*
 * The tap is first reported to the GrowingIO agent. The manager's intimacyDialog is read when the
 * click happens, not at construction, and nothing is dismissed if it is null then.
 */
package com.renranex.roar.utils;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Closes the custom intimacy dialog.
 */
class CustomIntimacyCancelClickListener implements View.OnClickListener {
    final CustomDialogManager manager;

    CustomIntimacyCancelClickListener(CustomDialogManager manager) {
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
