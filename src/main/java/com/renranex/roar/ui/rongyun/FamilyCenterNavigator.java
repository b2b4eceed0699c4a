/*
 * Opens the family center once the current user's info has loaded. The groupId given at
 * construction is compared with the user's own home group. A match launches the screen with a null
 * group. Anything else, including a missing user or home group, launches it with groupId.
 */
package com.renranex.roar.ui.rongyun;

import android.app.Activity;

import com.renranex.roar.ui.activity.family.FamilyCenterActivity;
import com.renranex.roar.utils.UserHelper;

class FamilyCenterNavigator implements UserHelper.UserSuccessListener {
    final int groupId;
    final ConversationDynamicActivity activity;

    FamilyCenterNavigator(ConversationDynamicActivity activity, int groupId) {
        this.activity = activity;
        this.groupId = groupId;
    }

    @Override
    public void onGetUserSuccess() {
        if (UserHelper.getUserInfo() == null || UserHelper.getUserInfo().getHomeGroupInfo() == null || UserHelper.getUserInfo().getHomeGroupInfo().getId() != this.groupId) {
            Activity activity = this.activity;
            activity.startActivity(FamilyCenterActivity.Launcher.getIntent(activity, Integer.valueOf(this.groupId)));
        } else {
            Activity activity = this.activity;
            activity.startActivity(FamilyCenterActivity.Launcher.getIntent(activity, null));
        }
    }
}
