package com.renranex.roar.ui.activity;

import unnamed.ActivityMyQzoneBinding;

/**
 * Runs once the comment input has closed: the send button forgets which trend it was for, so the
 * next comment starts from the trend that opens the input again.
 */
class InputHiddenRunnable implements Runnable {
    final MyQZoneActivity activity;

    InputHiddenRunnable(MyQZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ((ActivityMyQzoneBinding) activity.binding).sendButton.setTag(null);
    }
}
