/*
 * Closes the CommandDialog it was built with when clicked; DownMicObserver sets it as the
 * positive-button listener of its notice dialog, so that button only dismisses the dialog.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.dialog.CommandDialog;

class DialogDismissClickListener implements View.OnClickListener {
    final DownMicObserver parent;
    final CommandDialog dialog;

    DialogDismissClickListener(DownMicObserver parent, CommandDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // VdsAgent receives the click before the dialog is dismissed.
        VdsAgent.onClick(this, view);

        dialog.dismiss();
    }
}
