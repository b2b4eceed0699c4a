/*
 * On each follow-state change, updates the follow view on MyQZoneActivity and then refreshes the
 * page.
 */
package com.renranex.roar.ui.activity;

import androidx.lifecycle.Observer;

class FollowStateObserver implements Observer<Boolean> {
    final MyQZoneActivity activity;

    FollowStateObserver(MyQZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean isFollow) {
        activity.setFollowView(isFollow);
        activity.refresh();
    }
}
