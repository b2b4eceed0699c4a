/*
 * Click handler on a marquee item that takes the user into the audio room the item names. If the
 * activity's LiveRoomAudioViewModel shows the user on the mic, it first releases SpyGameManager
 * and broadcasts ISSUE_DOWN_MIC. It then enters the room by id and source and tracks an analytics
 * event.
 */
package com.renranex.roar.widget;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.ui.live.activity.LiveRoomAudioViewModel;
import com.renranex.roar.utils.AnalyticsEvents;
import com.renranex.roar.utils.EnterRoomHelper;
import com.renranex.roar.utils.SpyGameManager;
import com.renranex.roar.control.observer.ObserverCenter;

class MarqueeEnterRoomClickListener implements View.OnClickListener {
    final SuperMobileGiftMarqueeView marqueeView;
    final int roomId;
    final String roomSource;

    MarqueeEnterRoomClickListener(SuperMobileGiftMarqueeView marqueeView, int roomId, String roomSource) {
        this.marqueeView = marqueeView;
        this.roomId = roomId;
        this.roomSource = roomSource;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The marquee view's context must be a FragmentActivity, or the cast throws. The view
        // model is scoped to that activity, so the on-mic flag is the one the activity already
        // holds.
        LiveRoomAudioViewModel liveRoomAudioViewModel = ViewModelProviders.of((FragmentActivity) this.marqueeView.getContext()).get(LiveRoomAudioViewModel.class);
        if (liveRoomAudioViewModel != null && liveRoomAudioViewModel.isOnMicFlag()) {
            SpyGameManager.Companion.release();
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_DOWN_MIC, false);
        }
        // The int roomId is passed as its decimal string, and the mic is already left before the
        // room is entered.
        EnterRoomHelper.enterAudioRoom(String.valueOf(this.roomId), "", this.marqueeView.context, this.roomSource, false);
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_UndercoverEscape());
    }
}
