package com.renranex.roar.utils;

/**
 * Runs the wrapped listener's positive-button callback when EnterRoomDelayedConfirmListener posts it.
 */
class DelayedConfirmTask implements Runnable {
    final EnterRoomDelayedConfirmListener wrapper;

    DelayedConfirmTask(EnterRoomDelayedConfirmListener delayedConfirmListener2) {
        this.wrapper = delayedConfirmListener2;
    }

    @Override
    public void run() {
        this.wrapper.listener.onPositiveButtonOnClick();
    }
}
