/*
 * Requests a new layout of the activity's view pager when run; it does nothing else, so it can be
 * posted to run later.
 */
package com.renranex.roar.ui.activity;

import unnamed.ActivityMyQzoneBinding;

class MyQZoneLayoutRunnable implements Runnable {
    final MyQZoneActivity owner;

    MyQZoneLayoutRunnable(MyQZoneActivity myQZoneActivity) {
        this.owner = myQZoneActivity;
    }

    @Override
    public void run() {
        ((ActivityMyQzoneBinding) this.owner.binding).viewPager.requestLayout();
    }
}
