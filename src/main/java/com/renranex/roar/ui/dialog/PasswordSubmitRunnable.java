/*
 * Submits the password field's text for RoomLockDlg. Lock type 1 calls setPassword and any other
 * type calls configure, and both paths do nothing while the locked flag is false.
 */
package com.renranex.roar.ui.dialog;

class PasswordSubmitRunnable implements Runnable {
    final RoomLockDlg dialog;

    PasswordSubmitRunnable(RoomLockDlg roomLockDlg) {
        dialog = roomLockDlg;
    }

    @Override
    public void run() {
        if (this.dialog.roomLockType == 1) {
            if (this.dialog.locked) {
                this.dialog.setPassword(this.dialog.binding.passwordEdit.getText().toString());
            }
        } else if (this.dialog.locked) {
            this.dialog.configure(this.dialog.binding.passwordEdit.getText().toString());
        }
    }
}
