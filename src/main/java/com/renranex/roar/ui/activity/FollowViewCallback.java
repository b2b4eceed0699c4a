/*
 * Single-argument callback that hands a follow-list membership flag to
 * MyQZoneActivity.setFollowView and returns null as its result.
 */
package com.renranex.roar.ui.activity;

import unnamed.ParamFunction;

class FollowViewCallback implements ParamFunction<Boolean,kotlin.Unit> {
    final MyQZoneActivity activity;

    FollowViewCallback(MyQZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public kotlin.Unit invoke(Boolean inFollowList) {
        activity.setFollowView(inFollowList);
        return null;
    }
}
