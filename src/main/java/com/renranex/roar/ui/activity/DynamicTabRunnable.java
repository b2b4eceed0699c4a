/*
 * Picks the starting tab on the profile page from a loaded user page result: tab 1 when the result
 * reports any dynamic posts, tab 0 otherwise.
 */
package com.renranex.roar.ui.activity;

import com.renranex.roar.result.UserPageResult;

import unnamed.ActivityMyQzoneBinding;

class DynamicTabRunnable implements Runnable {
    final MyQZoneUserPageObserver owner;
    final UserPageResult result;

    DynamicTabRunnable(MyQZoneUserPageObserver owner, UserPageResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        // A count of zero or below falls back to tab 0.
        if (result.getDynamicInfoCnt() > 0)
            ((ActivityMyQzoneBinding)owner.activity.binding).tabLayoutB.setCurrentTab(1);
        else
            ((ActivityMyQzoneBinding)owner.activity.binding).tabLayoutB.setCurrentTab(0);
    }
}
