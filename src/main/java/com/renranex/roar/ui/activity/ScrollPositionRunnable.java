/*
 * Reads the on-screen position of the profile's message layout and broadcasts its vertical offset
 * through ObserverCenter when that offset is non-zero. It then schedules a
 * StarGalleryScrollRunnable 200 ms later with the same position array.
 */
package com.renranex.roar.ui.activity;

import android.os.Handler;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;

import unnamed.ActivityMyQzoneBinding;

class ScrollPositionRunnable implements Runnable {
    final MyQZoneActivity activity;

    ScrollPositionRunnable(MyQZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int[] position = new int[2];
        ((ActivityMyQzoneBinding)activity.binding).msgLayout.getLocationOnScreen(position);
        // A y of 0 sends no notification, but the delayed runnable is still posted.
        if(Math.abs(position[1])!= 0)
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SCROLL_TREND_LIST,position[1]);

        // The Handler takes the looper of the thread running this, so it must run on a looper
        // thread such as the main thread.
        new Handler().postDelayed(new StarGalleryScrollRunnable(this,position),200);
    }
}
