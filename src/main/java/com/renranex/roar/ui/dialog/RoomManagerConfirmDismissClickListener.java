/*
 * Click handler holding a RoomManagerDialog and a ConfirmDialog, both fixed at construction; each
 * click is first reported to the GrowingIO agent, and the dismiss call follows that report.
 */
package com.renranex.roar.ui.dialog;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Closes the given ConfirmDialog; the owning RoomManagerDialog stays open.
 */
class RoomManagerConfirmDismissClickListener implements View.OnClickListener {

    final RoomManagerDialog owner;
    final ConfirmDialog dialog;

    RoomManagerConfirmDismissClickListener(RoomManagerDialog owner, ConfirmDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        dialog.dismiss();
    }
}
