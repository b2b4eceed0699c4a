/*
 * Confirm-button handler for the leave-mic dialog. It reports the click to the analytics agent,
 * asks the view model to take the user off the mic, and then closes the dialog.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.dialog.ConfirmDialog;

class DownMicClickListener implements View.OnClickListener {
    DownMicClickListener(DownMicConfirmObserver owner, ConfirmDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    final DownMicConfirmObserver owner;
    final ConfirmDialog dialog;

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The fragment is reached through the observer that built the dialog.
        owner.fragment.viewModel.downMic();
        dialog.dismiss();
    }
}
