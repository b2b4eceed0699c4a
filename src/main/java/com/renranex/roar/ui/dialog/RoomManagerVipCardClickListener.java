/*
 * Confirm-button listener in the room manager flow. It sends a VIP card of the captured type to
 * the user whose id RoomManagerDialog holds, then closes the ConfirmDialog.
 */
package com.renranex.roar.ui.dialog;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class RoomManagerVipCardClickListener implements View.OnClickListener {
    final int $cardType;
    final ConfirmDialog $dialog;
    final RoomManagerDialog dialogHolder;

    RoomManagerVipCardClickListener(RoomManagerDialog roomManagerDialog, int cardType, ConfirmDialog confirmDialog) {
        this.dialogHolder = roomManagerDialog;
        this.$cardType = cardType;
        this.$dialog = confirmDialog;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The user id is read from the dialog at click time rather than captured, so it reflects
        // the dialog's current value.
        this.dialogHolder.liveAudioViewModel.sndVipCard(this.dialogHolder.userId, this.$cardType);
        this.$dialog.dismiss();
    }
}
