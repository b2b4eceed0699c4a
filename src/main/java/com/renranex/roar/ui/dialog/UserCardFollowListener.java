/*
 * Records a follow event with GrowingIO analytics, then asks the user card's audioRoomViewModel to
 * follow the card's userId. The event is tracked before the follow call, so it is logged whatever
 * that call's outcome.
 */
package com.renranex.roar.ui.dialog;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.utils.AnalyticsEvents;

class UserCardFollowListener implements View.OnClickListener {
    final UserCardDialog owner;

    UserCardFollowListener(UserCardDialog userCardDialog) {
        owner = userCardDialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_UserCard_Follow());
        owner.audioRoomViewModel.addFollowUser(true, owner.userId);
    }
}
