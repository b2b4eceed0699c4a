/*
 * Click handler for the live audio room that reports the click to the VdsAgent tracker and then
 * dismisses the held CommandDialog, with no other change to the room.
 */
package com.renranex.roar.ui.live.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.dialog.CommandDialog;

class CommandDialogDismissListener implements View.OnClickListener {
    final /* synthetic */ LiveAudioRoomActivity activity;
    final /* synthetic */ CommandDialog dialog;

    CommandDialogDismissListener(LiveAudioRoomActivity liveAudioRoomActivity, CommandDialog commandDialog) {
        this.activity = liveAudioRoomActivity;
        this.dialog = commandDialog;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        this.dialog.dismiss();
    }
}
