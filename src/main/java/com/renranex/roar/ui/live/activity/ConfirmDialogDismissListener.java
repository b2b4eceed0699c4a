/*
 * Click handler for the live audio room that reports the click to VdsAgent and then dismisses the
 * held ConfirmDialog, so its button acts as a plain cancel with no further effect.
 */
package com.renranex.roar.ui.live.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.dialog.ConfirmDialog;

class ConfirmDialogDismissListener implements View.OnClickListener {
    final /* synthetic */ LiveAudioRoomActivity activity;
    final /* synthetic */ ConfirmDialog dialog;

    ConfirmDialogDismissListener(LiveAudioRoomActivity liveAudioRoomActivity, ConfirmDialog confirmDialog) {
        this.activity = liveAudioRoomActivity;
        this.dialog = confirmDialog;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        this.dialog.dismiss();
    }
}
