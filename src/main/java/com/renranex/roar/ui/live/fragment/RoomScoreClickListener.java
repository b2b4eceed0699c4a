/*
 * Shows the room temperature popup. After tracking a temperature event, it reads the room info
 * from the title view model and anchors a FireTipPopup at the view flipper, showing the score
 * rank, the score distance and a little-flame count.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.result.LiveRoomInfoResult;
import com.renranex.roar.utils.AnalyticsEvents;

import unnamed.FireTipPopup;

class RoomScoreClickListener implements View.OnClickListener {
    final LiveRoomTitleFragment fragment;

    RoomScoreClickListener(LiveRoomTitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(RoomScoreClickListener.this, v);
        // Any exception from tracking, casting or layout is caught and ignored, so a failed click
        // simply shows nothing.
        try {
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_Temperature());
            // With no room info loaded, only the analytics event happens.
            LiveRoomInfoResult info = (LiveRoomInfoResult) ((LiveRoomTitleViewModel) fragment.viewModel).getLiveRoomInfoResultMutableLiveData().getValue();
            if (info != null) {
                FireTipPopup popup = new FireTipPopup(fragment.getContext());
                int[] arrowLoc = new int[2];
                fragment.viewFli.getLocationInWindow(arrowLoc);
                popup.setArrowLocation(arrowLoc, fragment.viewFli.getMeasuredWidth());
                // viewFlipperViews needs at least three entries; a shorter list throws, and the
                // catch below swallows it.
                View curView = (View) fragment.viewFlipperViews.get(2);
                int littleFlameCnt = info.getLittleFlameCnt();
                // A tag on that view overrides the count from room info. For example, if info says
                // 3 and the tag holds 5, the popup shows 5. The tag must be an Integer, or the
                // cast throws.
                if (curView != null && curView.getTag() != null) {
                    littleFlameCnt = ((Integer) curView.getTag()).intValue();
                }
                popup.setData(info.getScoreRank(), info.getScoreDistance(), littleFlameCnt);
                popup.showOnAnchor(fragment.viewFli, 2, 4, true);
            }
        } catch (Exception e) {
        }
    }
}
