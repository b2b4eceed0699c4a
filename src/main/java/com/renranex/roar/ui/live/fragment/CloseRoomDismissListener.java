/*
 * Handles the negative button of the close-room confirm dialog by dismissing that dialog, which
 * leaves the room open.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.dialog.ConfirmDialog;

class CloseRoomDismissListener implements View.OnClickListener {
    final ConfirmDialog dialog;
    final CloseRoomObserver observer;

    CloseRoomDismissListener(CloseRoomObserver observer, ConfirmDialog dialog) {
        this.observer = observer;
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The click is reported to the GrowingIO agent before the dialog is dismissed.
        VdsAgent.onClick(this, view);
        this.dialog.dismiss();
    }
}
