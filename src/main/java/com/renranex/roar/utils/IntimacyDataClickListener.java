/*
 * Handles the change-batch button. Each click asks the callback for more intimacy words through
 * updateIntimacyData, and the dialog is not dismissed here. With a null callback, a click does
 * nothing beyond the VdsAgent tracking call.
 */
package com.renranex.roar.utils;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * "换一批": asks for the next page of intimacy words.
 */
class IntimacyDataClickListener implements View.OnClickListener {
    final CustomDialogManager manager;
    final CustomDialogManager.IntimacyUpdateCallback callback;

    IntimacyDataClickListener(CustomDialogManager manager, CustomDialogManager.IntimacyUpdateCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (callback != null) {
            callback.updateIntimacyData();
        }
    }
}
