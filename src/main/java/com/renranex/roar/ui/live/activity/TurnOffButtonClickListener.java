/*
 * Click handler for the swipe switch's turn-off button: it tells the view model to turn the switch
 * off and logs the matching GrowingIO event.
 */
package com.renranex.roar.ui.live.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.utils.AnalyticsEvents;

class TurnOffButtonClickListener implements View.OnClickListener {

    final LiveAudioRoomActivity activity;

    TurnOffButtonClickListener(LiveAudioRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The click is reported to the tracking SDK first.
        VdsAgent.onClick(this, view);
        // Passing false is what separates this from the keep button's handler.
        activity.viewModel.nofySwtich(false);
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_SwipeSwitch_TurnOffButton());
    }
}
