/*
 * Click listener that dismisses the one confirm dialog it was built with and takes no other
 * action, so choosing it leaves the current state as it was.
 */
package com.renranex.roar.utils;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.dialog.ConfirmDialog;

/**
 * 关闭对话框监听
 */
final class ExitRoomForCallCancelClickListener implements View.OnClickListener {

    /**
     * 对话框
     */
    final ConfirmDialog dialog;

    ExitRoomForCallCancelClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to GrowingIO before closing the dialog.
        VdsAgent.onClick(this, v);
        dialog.dismiss();
    }
}
