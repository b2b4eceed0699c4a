/*
 * On each click, asks the view model for the master–apprentice status and then records a tracking
 * event through the GrowingIO instance.
 */
package com.renranex.roar.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.viewmodule.MyQzoneViewModel;
import com.renranex.roar.utils.AnalyticsEvents;

class MyQZoneMasterApprenticeClickListener implements View.OnClickListener {
    final MyQZoneActivity activity;

    MyQZoneMasterApprenticeClickListener(MyQZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        ((MyQzoneViewModel) this.activity.viewModel).masterApprenticeStatus();
        // The event name comes from AnalyticsEvents, and tracking happens after the view-model
        // request has been made.
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getG_HomePage_TakeInButton());
    }
}
