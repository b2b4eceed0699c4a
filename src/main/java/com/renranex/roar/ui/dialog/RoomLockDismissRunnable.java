package com.renranex.roar.ui.dialog;

/**
 * Closes the room lock dialog once the keyboard-hide delay has passed.
 */
class RoomLockDismissRunnable implements Runnable {
    final HideKeyboardClickListener owner;

    RoomLockDismissRunnable(HideKeyboardClickListener hideKeyboardClickListener) {
        owner = hideKeyboardClickListener;
    }

    @Override
    public void run() {
        owner.dialog.dismiss();
    }
}
