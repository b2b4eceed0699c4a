/*
 * Click handler that closes the confirm dialog it was built with and does nothing else; the
 * activity reference is stored but not read here.
 */
package com.renranex.roar.ui.live.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.dialog.ConfirmDialog;

class DismissDialogClickListener implements View.OnClickListener {
    final LiveAudioRoomActivity activity;
    final ConfirmDialog dialog;

    DismissDialogClickListener(LiveAudioRoomActivity liveAudioRoomActivity, ConfirmDialog confirmDialog) {
        this.activity = liveAudioRoomActivity;
        this.dialog = confirmDialog;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The click is reported to the analytics agent first, then the dialog is dismissed.
        VdsAgent.onClick(this, view);
        this.dialog.dismiss();
    }
}
