/*
 * Reloads the BannerActivity's web view when run, and does nothing if the activity has no web view
 * set.
 */
package com.renranex.roar.ui.activity;

class BannerReloadRunnable implements Runnable {
    final BannerActivity activity;

    BannerReloadRunnable(BannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.webView != null)
            activity.webView.reload();
    }
}
