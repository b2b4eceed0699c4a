/*
 * Resets a SuperMarqueeLayout's scrollPhase to 0. Then, if a scroll listener is set, tells it the
 * scroll has completed.
 */
package com.renranex.roar.widget;

class ScrollResetRunnable implements Runnable {
    final SuperMarqueeLayout layout;

    ScrollResetRunnable(SuperMarqueeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.scrollPhase = 0;
        if (layout.scrollListener != null) {
            layout.scrollListener.onScrollCompleted();
        }
    }
}
