/*
 * On every text change, sets RoomLockDlg's locked flag to the password field's finish state. The
 * confirm button is enabled only while that flag is true, so incomplete input cannot be confirmed.
 */
package com.renranex.roar.ui.dialog;

import com.maning.pswedittextlibrary.MNPasswordEditText;

class PasswordChangeListener implements MNPasswordEditText.OnTextChangeListener {
    final RoomLockDlg dialog;

    PasswordChangeListener(RoomLockDlg roomLockDlg) {
        dialog = roomLockDlg;
    }

    @Override
    public void onTextChange(String password, boolean finish) {
        dialog.locked = finish;
        if (dialog.locked) {
            dialog.binding.confirmButton.setEnabled(true);
        } else {
            dialog.binding.confirmButton.setEnabled(false);
        }
    }
}
