/*
 * Calls detect on the given DetectSoftInputFrameLayout each time it runs.
 */
package com.renranex.roar.widget;

class SoftInputDetectTask implements Runnable {
    final DetectSoftInputFrameLayout layout;

    SoftInputDetectTask(DetectSoftInputFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.detect();
    }
}
