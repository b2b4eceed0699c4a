package com.renranex.roar.ui.live.fragment;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.dialog.ConfirmDialog;

/**
 * Cancel button of the down-mic confirm dialog: it only dismisses the dialog, so the user stays on
 * the mic.
 */
class DownMicCancelClickListener implements View.OnClickListener {
    final DownMicConfirmObserver observer;
    final ConfirmDialog dialog;

    DownMicCancelClickListener(DownMicConfirmObserver observer, ConfirmDialog dialog) {
        this.observer = observer;
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        this.dialog.dismiss();
    }
}
