/*
 * Runs when the follow action goes ahead. It tells the MyQzoneViewModel to follow the profile's
 * user, reaching the activity through the FollowButtonClickListener that created it, and then logs
 * a follow analytics event.
 */
package com.renranex.roar.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.viewmodule.MyQzoneViewModel;
import com.renranex.roar.utils.AnalyticsEvents;

class FollowClickListener implements View.OnClickListener {
    final FollowButtonClickListener host;

    FollowClickListener(FollowButtonClickListener host) {
        this.host = host;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        ((MyQzoneViewModel) host.activity.viewModel).addFollowUser(true, host.activity.userId);
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getG_Home_Follow());
    }
}
