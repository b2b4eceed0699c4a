/*
 * Click handler for CommandDialog's ok button that passes the click to whatever positiveListener
 * the dialog holds at that moment.
 */
package com.renranex.roar.ui.dialog;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class PositiveClickListener implements View.OnClickListener {

    final CommandDialog dialog;

    PositiveClickListener(CommandDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The null check lets a dialog have no ok callback; the click is then only reported to
        // VdsAgent.
        if (dialog.positiveListener != null) {
            dialog.positiveListener.onClick(v);
        }
    }
}
