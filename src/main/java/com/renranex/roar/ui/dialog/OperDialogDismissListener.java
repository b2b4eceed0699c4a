/*
 * When the RoomManagerDialog it was built for is dismissed, removes that dialog from
 * ObserverCenter. This undoes the registration OperDialogShowListener makes when the dialog is
 * shown.
 */
package com.renranex.roar.ui.dialog;

import android.content.DialogInterface;

import com.renranex.roar.control.observer.ObserverCenter;

class OperDialogDismissListener implements DialogInterface.OnDismissListener {
    final RoomManagerDialog owner;

    OperDialogDismissListener(RoomManagerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ObserverCenter.getInstance().removeObserver(owner);
    }
}
