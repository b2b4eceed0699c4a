/*
 * Confirm listener on the user card. It sends a VIP card of the captured type to the user whose id
 * UserCardDialog holds, through its audio room view model, then closes the ConfirmDialog.
 */
package com.renranex.roar.ui.dialog;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class VipCardSendClickListener implements View.OnClickListener {
    final int $cardType;
    final ConfirmDialog $dialog;
    final UserCardDialog userCardDialog;

    VipCardSendClickListener(UserCardDialog userCardDialog, int cardType, ConfirmDialog confirmDialog) {
        this.userCardDialog = userCardDialog;
        this.$cardType = cardType;
        this.$dialog = confirmDialog;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The user id is read from the dialog when the click happens, and the send is requested
        // before the confirmation closes.
        this.userCardDialog.audioRoomViewModel.sndVipCard(this.userCardDialog.userId, this.$cardType);
        this.$dialog.dismiss();
    }
}
