package com.renranex.roar.utils;

import android.os.Handler;

/**
 * Forwards the positive-button click to the wrapped callback after a short delay.
 */
final class EnterRoomDelayedConfirmListener implements LoveDialogManager.ConfirmListener {
    final LoveDialogManager.ConfirmListener listener;

    EnterRoomDelayedConfirmListener(LoveDialogManager.ConfirmListener confirmCallback) {
        this.listener = confirmCallback;
    }

    @Override
    public void onPositiveButtonOnClick() {
        // new Handler() binds to the calling thread's Looper, so this must be called on a Looper
        // thread. The wrapped callback then runs 300 ms later on that thread.
        new Handler().postDelayed(new DelayedConfirmTask(this), 300L);
    }
}
