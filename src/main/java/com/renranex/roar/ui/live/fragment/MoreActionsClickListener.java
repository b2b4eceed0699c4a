/*
 * Handles the title bar's more button. It always opens the more-actions panel and sets the
 * share-room button flag, and for room admin types 1 and 2 it also tracks a room-more analytics
 * event.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.utils.AnalyticsEvents;
import com.renranex.roar.utils.RoomStateHolder;

class MoreActionsClickListener implements View.OnClickListener {
    final LiveRoomTitleFragment fragment;

    MoreActionsClickListener(LiveRoomTitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(MoreActionsClickListener.this, v);
        // Only admin types 1 and 2 are tracked; every other type, 0 included, opens the same panel
        // without the tracking call.
        if (RoomStateHolder.INSTANCE.getRoomAdminType() == 1 || RoomStateHolder.INSTANCE.getRoomAdminType() == 2) {
            fragment.showMoreActions();
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_RoomMore());
            AnalyticsEvents.setShareRoomButtonFlag(true);
            return;
        }
        fragment.showMoreActions();
        AnalyticsEvents.setShareRoomButtonFlag(true);
    }
}
