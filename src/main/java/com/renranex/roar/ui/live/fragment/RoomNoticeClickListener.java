/*
 * Shows the room notice in a popup anchored at the title's fourth linear layout, after tracking a
 * room-notice analytics event.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.utils.AnalyticsEvents;

import unnamed.LiveRoomTitleFragmentBinding;
import unnamed.NoticePopup;

class RoomNoticeClickListener implements View.OnClickListener {
    final LiveRoomTitleFragment fragment;
    final String notice;

    RoomNoticeClickListener(LiveRoomTitleFragment fragment, String notice) {
        this.fragment = fragment;
        this.notice = notice;
    }

    @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(RoomNoticeClickListener.this, v);
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_RoomNotice());
            NoticePopup popup = new NoticePopup(fragment.getContext());
            // getLocationInWindow fills this two-slot array with the anchor's x and y in window
            // coordinates. setArrowLocation then uses them with the anchor's measured width to
            // place the arrow.
            int[] arrowLoc = new int[2];
            ((LiveRoomTitleFragmentBinding) fragment.binding).fourthLinearLayout.getLocationInWindow(arrowLoc);
            popup.setArrowLocation(arrowLoc, ((LiveRoomTitleFragmentBinding) fragment.binding).fourthLinearLayout.getMeasuredWidth());
            // notice is the text captured when the listener was built, so a changed notice needs a
            // new listener.
            popup.setData(notice);
            popup.showOnAnchor(((LiveRoomTitleFragmentBinding) fragment.binding).fourthLinearLayout, 2, 4, true);
        }
}
