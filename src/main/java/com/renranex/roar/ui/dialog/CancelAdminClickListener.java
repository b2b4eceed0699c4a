/*
 * Click listener that reports the click to the analytics agent. It then asks the room manager
 * dialog's view model to cancel admin rights for the user id captured at construction.
 */
package com.renranex.roar.ui.dialog;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CancelAdminClickListener implements View.OnClickListener {
    /**
     * User id from the constructor. If it was null, String.valueOf turns it into the text "null"
     * at click time.
     */
    final String $this_run;
    final RoomManagerDialog dialogHolder;

    CancelAdminClickListener(RoomManagerDialog roomManagerDialog, String userId) {
        this.dialogHolder = roomManagerDialog;
        this.$this_run = userId;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        this.dialogHolder.liveAudioViewModel.cancelAdmin(String.valueOf(this.$this_run));
    }
}
