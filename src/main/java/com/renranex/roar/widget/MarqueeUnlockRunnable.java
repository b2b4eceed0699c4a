/*
 * Sets phase2Enabled on the given SuperMarqueeLayout to true when run.
 */
package com.renranex.roar.widget;

class MarqueeUnlockRunnable implements Runnable {
    final SuperMarqueeLayout layout;

    MarqueeUnlockRunnable(SuperMarqueeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.phase2Enabled = true;
    }
}
