package com.renranex.roar.ui.dialog;

/**
 * Closes the room lock dialog once the keyboard-hide delay has passed.
 */
class DismissRunnable2 implements Runnable {
    final HideKeyboardClickListener owner;

    DismissRunnable2(HideKeyboardClickListener hideKeyboardClickListener) {
        owner = hideKeyboardClickListener;
    }

    @Override
    public void run() {
        owner.dialog.dismiss();
    }
}
