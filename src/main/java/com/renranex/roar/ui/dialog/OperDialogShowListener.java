/*
 * When the RoomManagerDialog it was built for is shown, registers that dialog with ObserverCenter
 * for the simple-user-info key. OperDialogDismissListener removes it on dismiss, so the dialog
 * receives updates only while visible.
 */
package com.renranex.roar.ui.dialog;

import android.content.DialogInterface;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;

class OperDialogShowListener implements DialogInterface.OnShowListener {

    final RoomManagerDialog owner;

    OperDialogShowListener(RoomManagerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_SIMPLE_USER_INFO, owner);
    }
}
