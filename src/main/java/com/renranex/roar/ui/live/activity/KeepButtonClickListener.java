/*
 * Click handler for the swipe switch's keep button: it tells the view model to keep the switch on
 * and logs a GrowingIO event.
 */
package com.renranex.roar.ui.live.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.utils.AnalyticsEvents;

class KeepButtonClickListener implements View.OnClickListener {

    final LiveAudioRoomActivity activity;

    KeepButtonClickListener(LiveAudioRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The click is reported to the tracking SDK before it is handled.
        VdsAgent.onClick(this, view);
        // Passing true is the only difference from the turn-off button's handler.
        activity.viewModel.nofySwtich(true);
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_SwipeSwitch_KeepButton());
    }
}
