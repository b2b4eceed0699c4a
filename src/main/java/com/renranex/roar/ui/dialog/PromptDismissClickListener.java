/*
 * Handles a click on a PromptDialog button: it reports the click to the analytics agent, dismisses
 * the dialog, then runs the dialog's callback if one is set.
 */
package com.renranex.roar.ui.dialog;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class PromptDismissClickListener implements View.OnClickListener {
    final PromptDialog dialog;

    PromptDismissClickListener(PromptDialog promptDialog) {
        this.dialog = promptDialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        this.dialog.dismiss();
        if (this.dialog.callback != null) {
            this.dialog.callback.onClick();
        }
    }
}
