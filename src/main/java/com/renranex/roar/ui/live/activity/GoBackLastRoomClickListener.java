/*
 * Click handler for the back-to-last-room bar: when RoomStateHolder holds a previous room id, it
 * enters that room, hides the bar and records an analytics event.
 */
package com.renranex.roar.ui.live.activity;

import android.view.View;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.utils.AnalyticsEvents;
import com.renranex.roar.utils.EnterRoomHelper;
import com.renranex.roar.utils.RoomStateHolder;

import unnamed.LiveAudioRoomBinding;

class GoBackLastRoomClickListener implements View.OnClickListener {
    final LiveAudioRoomActivity activity;

    GoBackLastRoomClickListener(LiveAudioRoomActivity liveAudioRoomActivity) {
        this.activity = liveAudioRoomActivity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // A last room id of 0 counts as no previous room, so the click then does nothing and the
        // bar keeps its state.
        if (RoomStateHolder.INSTANCE.getLastRoomId() != 0) {
            // The last argument differs from the one used for swipe entry, so the two paths into a
            // room stay distinguishable.
            EnterRoomHelper.enterAudioRoom(RoomStateHolder.INSTANCE.getLastRoomId() + "", "", this.activity, "返回上个房间");
            RelativeLayout relativeLayout = ((LiveAudioRoomBinding) this.activity.binding).backLastRoomLayout;
            // The bar's tag is cleared along with hiding it.
            relativeLayout.setVisibility(View.GONE);
            // The visibility change is reported to the analytics agent separately, since it was
            // set straight on the view.
            VdsAgent.onSetViewVisibility(relativeLayout, View.GONE);
            ((LiveAudioRoomBinding) this.activity.binding).backLastRoomLayout.setTag(null);
            // Tracking happens only after the room entry was started.
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_GoBackLastRoom());
        }
    }
}
