/*
 * Click handler for CommandDialog's cancel button that passes the click to whatever
 * negativeListener the dialog holds at that moment.
 */
package com.renranex.roar.ui.dialog;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class NegativeClickListener implements View.OnClickListener {

    final CommandDialog dialog;

    NegativeClickListener(CommandDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The null check lets a dialog have no cancel callback; the click is then only reported to
        // VdsAgent.
        if (dialog.negativeListener != null) {
            dialog.negativeListener.onClick(v);
        }
    }
}
