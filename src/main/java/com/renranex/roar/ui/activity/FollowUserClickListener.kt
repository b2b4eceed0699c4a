/*
 * Handles a follow tap on a user card by first tracking an analytics event, then asking the
 * activity's view model to follow the user iUserid.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.utils.AnalyticsEvents

internal class FollowUserClickListener(private val activity: UserInfoSettingActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_UserCard_Follow())
        // The event is still tracked when viewModel is null, but then no follow request is sent.
        if (activity.viewModel != null)
            activity.viewModel!!.addFollowUser(true, activity.iUserid)
    }
}
