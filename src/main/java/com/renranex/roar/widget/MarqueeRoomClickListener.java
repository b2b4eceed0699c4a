/*
 * A click handler for a gift marquee that takes the user into the audio room given by roomId.
 * Before entering, it finds the LiveRoomAudioViewModel of the activity hosting the marquee. If
 * that model reports the user is on the mic, it broadcasts ISSUE_DOWN_MIC with false through
 * ObserverCenter.
 */
package com.renranex.roar.widget;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.ui.live.activity.LiveRoomAudioViewModel;
import com.renranex.roar.utils.EnterRoomHelper;

class MarqueeRoomClickListener implements View.OnClickListener {
    final SuperMobileGiftMarqueeView marqueeView;
    final int roomId;
    final String roomTitle;

    MarqueeRoomClickListener(SuperMobileGiftMarqueeView marqueeView, int roomId, String roomTitle) {
        this.marqueeView = marqueeView;
        this.roomId = roomId;
        this.roomTitle = roomTitle;
    }

    @Override // android.view.View.OnClickListener
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The marquee's context must be a FragmentActivity, or the cast fails; the view model is
        // scoped to that activity.
        LiveRoomAudioViewModel liveRoomAudioViewModel = ViewModelProviders.of((FragmentActivity) this.marqueeView.getContext()).get(LiveRoomAudioViewModel.class);
        if (liveRoomAudioViewModel != null && liveRoomAudioViewModel.isOnMicFlag()) {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_DOWN_MIC, Boolean.FALSE);
        }
        // The int room id is turned into a string, and the room title is passed along for the
        // entered room.
        EnterRoomHelper.enterAudioRoom(String.valueOf(this.roomId), "", this.marqueeView.context, this.roomTitle, false);
    }
}
