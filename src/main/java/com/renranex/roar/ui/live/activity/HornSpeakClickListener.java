/*
 * Confirm handler for a horn message: it closes the dialog, then posts the typed speak text with
 * the view model's current horn type.
 */
package com.renranex.roar.ui.live.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.dialog.ConfirmDialog;

import unnamed.LiveAudioRoomBinding;

class HornSpeakClickListener implements View.OnClickListener {
    final LiveAudioRoomActivity activity;
    final ConfirmDialog dialog;

    HornSpeakClickListener(LiveAudioRoomActivity liveAudioRoomActivity, ConfirmDialog confirmDialog) {
        this.activity = liveAudioRoomActivity;
        this.dialog = confirmDialog;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The dialog is dismissed before posting, so it closes even if the post throws; the text
        // is read at click time, so edits made while the dialog was open are sent.
        this.dialog.dismiss();
        ((LiveRoomAudioViewModel) this.activity.viewModel).postRoomSpeak(((LiveAudioRoomBinding) this.activity.binding).speakInput.getText().toString(), ((LiveRoomAudioViewModel) this.activity.viewModel).getHornType());
    }
}
