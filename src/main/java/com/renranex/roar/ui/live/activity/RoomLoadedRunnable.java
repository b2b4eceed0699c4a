package com.renranex.roar.ui.live.activity;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;

import unnamed.LiveAudioRoomBinding;
import android.view.View;

/**
 * The delayed close of the message input: hides the input bar, shows the bottom bar again and
 * re-enables the scroll group.
 */
class RoomLoadedRunnable implements Runnable {
    final /* synthetic */ LiveAudioRoomActivity activity;

    RoomLoadedRunnable(LiveAudioRoomActivity liveAudioRoomActivity) {
        this.activity = liveAudioRoomActivity;
    }

    @Override
    public void run() {
        ((LiveAudioRoomBinding) this.activity.binding).roomScrollGroup.setEnableLayout(true);
        ((LiveAudioRoomBinding) this.activity.binding).roomScrollGroup.showContentView();
        LinearLayout linearLayout = ((LiveAudioRoomBinding) this.activity.binding).loadingLayout;
        // Each visibility change is also reported to the VdsAgent tracker so its
        // view state stays in step.
        linearLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(linearLayout, View.GONE);
        FrameLayout frameLayout = ((LiveAudioRoomBinding) this.activity.binding).roomContentFrame;
        frameLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(frameLayout, View.VISIBLE);
        // Manual swiping between rooms is turned on only when roomChangeList holds at least two
        // rooms. A null value or null items leaves the current setting unchanged.
        if (!(((LiveRoomAudioViewModel) this.activity.viewModel).roomChangeList.getValue() == null || ((LiveRoomAudioViewModel) this.activity.viewModel).roomChangeList.getValue().getItems() == null || ((LiveRoomAudioViewModel) this.activity.viewModel).roomChangeList.getValue().getItems().size() < 2)) {
            this.activity.setEnableManualScroll(true);
        }
        ((LiveAudioRoomBinding) this.activity.binding).inputEdit.setFocusableInTouchMode(false);
        // The message fragment may not be attached yet, so the null check is required.
        if (this.activity.mLiveRoomMsgListFragment != null) {
            this.activity.mLiveRoomMsgListFragment.showSmallIcon(true);
        }
    }
}
