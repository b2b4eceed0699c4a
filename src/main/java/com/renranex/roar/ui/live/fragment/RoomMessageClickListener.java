/*
 * Handles the room message button by reporting the click, tracking the room-message analytics
 * event, and then publishing the key that asks for the room IM dialog.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.utils.AnalyticsEvents;

class RoomMessageClickListener implements View.OnClickListener {
    final LiveRoomBottomOperFragment fragment;

    RoomMessageClickListener(LiveRoomBottomOperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_RoomMessage());
        // This listener does not open the dialog itself; it only publishes the key.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_ROOM_IM_DLG);
    }
}
