/*
 * Closes a confirm dialog when the view is clicked, and first reports the click to the GrowingIO
 * tracking agent.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.dialog.ConfirmDialog;

class DismissDialogClickListener implements View.OnClickListener {
    final LiveRoomTitleFragment fragment;
    final ConfirmDialog dialog;

    DismissDialogClickListener(LiveRoomTitleFragment fragment, ConfirmDialog confirmDialog) {
        this.fragment = fragment;
        this.dialog = confirmDialog;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The tracking call runs first, so the click is recorded even though the dialog then
        // closes.
        VdsAgent.onClick(this, view);
        this.dialog.dismiss();
    }
}
