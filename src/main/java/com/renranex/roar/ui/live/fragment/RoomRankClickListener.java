/*
 * Opens the room rank dialog. It clears the dialog's saved-page flag and the holder's position
 * map, broadcasts the show event with 1, and tracks a ranking analytics event.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.ui.dialog.RoomRankDlg;
import com.renranex.roar.utils.AnalyticsEvents;
import com.renranex.roar.utils.RoomStateHolder;

class RoomRankClickListener implements View.OnClickListener {
    final LiveRoomTitleFragment fragment;

    RoomRankClickListener(LiveRoomTitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(RoomRankClickListener.this, v);
        // Both resets run before the show event is sent, so whatever handles it sees them already
        // cleared.
        RoomRankDlg.hasSavedPage = false;
        RoomStateHolder.INSTANCE.clearPosMapState();
        // The Integer 1 is the event payload.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_ROOM_RANK_DLG, Integer.valueOf(1));
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_RoomRanking());
    }
}
