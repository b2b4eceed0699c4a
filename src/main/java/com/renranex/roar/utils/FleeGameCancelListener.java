/*
 * Cancel button of the flee confirm dialog: after the GrowingIO click report it only dismisses the
 * dialog, so no exit request is sent and no room is entered.
 */
package com.renranex.roar.utils;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.dialog.ConfirmDialog;

/**
 * 继续游戏：只关闭确认框
 */
class FleeGameCancelListener implements View.OnClickListener {
    final ConfirmDialog dialog;

    FleeGameCancelListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        dialog.dismiss();
    }
}
