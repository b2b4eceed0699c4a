package com.renranex.roar.utils;

/**
 * Runs the wrapped listener's positive-button callback when DelayedConfirmListener2 posts it.
 */
class DelayedConfirmTask implements Runnable {
    final DelayedConfirmListener2 wrapper;

    DelayedConfirmTask(DelayedConfirmListener2 delayedConfirmListener2) {
        this.wrapper = delayedConfirmListener2;
    }

    @Override
    public void run() {
        this.wrapper.listener.onPositiveButtonOnClick();
    }
}
