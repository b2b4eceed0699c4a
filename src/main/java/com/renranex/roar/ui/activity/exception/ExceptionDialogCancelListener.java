/*
 * Handles the cancel button: it finishes the host activity first, then runs the caller's negative
 * listener if one is set, then dismisses the dialog.
 */
package com.renranex.roar.ui.activity.exception;

import android.app.Activity;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ExceptionDialogCancelListener implements View.OnClickListener {
    final ExceptionDialog dialog;

    ExceptionDialogCancelListener(ExceptionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        ((Activity) this.dialog.context).finish();
        // The optional listener runs after finish() has been requested, so the activity is already
        // finishing.
        if (this.dialog.negativeClickListener != null) {
            this.dialog.negativeClickListener.onClick(view);
        }
        this.dialog.dismiss();
    }
}
