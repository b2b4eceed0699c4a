/*
 * Click listener that takes the user from a marquee item into an audio room. If the user is on the
 * mic in the current audio room, it first broadcasts ISSUE_DOWN_MIC through ObserverCenter. It
 * then asks EnterRoomHelper to open the stored roomId with the stored source.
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

class EnterAudioRoomClickListener implements View.OnClickListener {
    final int roomId;

    final String source;

    final PKMobileGiftMarqueeView marqueeView;

    EnterAudioRoomClickListener(PKMobileGiftMarqueeView marqueeView, int roomId,String source) {
        this.marqueeView = marqueeView;
        this.roomId = roomId;
        this.source =source;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The marquee view's context must be a FragmentActivity, or the cast fails. The ViewModel
        // comes from that activity's scope, so it is the same instance the room screen uses.
        LiveRoomAudioViewModel liveRoomAudioViewModel = ViewModelProviders.of((FragmentActivity) this.marqueeView.getContext()).get(LiveRoomAudioViewModel.class);
        // The down-mic notice is sent before the room change starts, so leaving the mic comes
        // first.
        if (liveRoomAudioViewModel != null && liveRoomAudioViewModel.isOnMicFlag()) {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_DOWN_MIC, Boolean.valueOf(false));
        }
        // The room id is converted to its decimal string. An empty string and false are passed for
        // the other two options.
        EnterRoomHelper.enterAudioRoom(String.valueOf(this.roomId), "", this.marqueeView.context, this.source, false);
    }
}
