/*
 * Runnable that resets the owning load task's image path to null through its callback; the
 * callback is read when the runnable runs, and the call is skipped when it is null.
 */
package com.renranex.roar.utils;

class ClearImagePathRunnable implements Runnable {
    final ImageFileLoadTask owner;

    ClearImagePathRunnable(ImageFileLoadTask imageFileLoadTask) {
        this.owner = imageFileLoadTask;
    }

    @Override
    public void run() {
        if (this.owner.callback != null) {
            this.owner.callback.setImagePath(null);
        }
    }
}
