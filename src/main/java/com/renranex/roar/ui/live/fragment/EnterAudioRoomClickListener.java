/*
 * Moves the user into another audio room. If the user is on a mic in the current room, it first
 * releases the spy game and sends a down-mic event; then it enters the target room with the id and
 * password fixed when the listener was built.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.ui.live.activity.LiveRoomAudioViewModel;
import com.renranex.roar.utils.EnterRoomHelper;
import com.renranex.roar.utils.SpyGameManager;

class EnterAudioRoomClickListener implements View.OnClickListener {
    final LiveRoomMsgListFragment fragment;
    final int roomId;
    final String password;

    EnterAudioRoomClickListener(LiveRoomMsgListFragment fragment, int roomId, String password) {
        this.fragment = fragment;
        this.roomId = roomId;
        this.password = password;
    }

    @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(EnterAudioRoomClickListener.this, v);
            // The view model comes from the hosting activity's scope, so it is the one the room
            // activity shares. The cast requires the fragment's context to be a FragmentActivity.
            LiveRoomAudioViewModel liveAudioRoomBottomFunctionViewModel = (LiveRoomAudioViewModel) ViewModelProviders.of((FragmentActivity) fragment.getContext()).get(LiveRoomAudioViewModel.class);
            // The double negation reads as "view model present and on mic"; only then is the spy
            // game released and ISSUE_DOWN_MIC sent with false, before the room switch.
            if (!(liveAudioRoomBottomFunctionViewModel == null || !liveAudioRoomBottomFunctionViewModel.isOnMicFlag())) {
                SpyGameManager.instance.release();
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_DOWN_MIC, false);
            }
            EnterRoomHelper.enterAudioRoom(String.valueOf(roomId), "", fragment.getActivity(), password, false);
        }
}
