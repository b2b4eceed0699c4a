/*
 * Dismisses the CommandDialog passed to its constructor when clicked. DownMicClickListener
 * attaches it as the positive-button listener of the notice it shows during a game, so that button
 * only closes the notice.
 */
package com.renranex.roar.ui.dialog;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class DialogDismissClickListener implements View.OnClickListener {
    final DownMicClickListener listener;
    final CommandDialog dialog;

    DialogDismissClickListener(DownMicClickListener downMicClickListener, CommandDialog commandDialog) {
        listener = downMicClickListener;
        dialog = commandDialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        dialog.dismiss();
    }
}
