/*
 * Posted by the screenshot runnable, it calls shareImage on that runnable's activity, passing the
 * activity itself and the saved screenshot path.
 */
package com.renranex.roar.ui.activity;

class MyQZoneShareImageRunnable implements Runnable{
    final MyQZoneScreenshotRunnable owner;
    final String path;

    MyQZoneShareImageRunnable(MyQZoneScreenshotRunnable runnable, String path) {
        this.owner = runnable;
        this.path = path;
    }

    @Override
    public void run() {
        this.owner.owner.shareImage(this.owner.owner, this.path);
    }
}
