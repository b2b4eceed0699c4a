/*
 * Turns a requested seat index into a join request. The request is sent only for a user who is not
 * kicked off, who passes the audio-recording permission check, and for whom checkGroupBattle
 * returns false.
 */
package com.renranex.roar.ui.live.fragment;

import androidx.lifecycle.Observer;

import com.renranex.roar.utils.UserHelper;

class JoinMicObserver implements Observer<Integer> {
    final LiveRoomMicSeatListFragmentV2 fragment;

    JoinMicObserver(LiveRoomMicSeatListFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer index) {
        if (UserHelper.INSTANCE.isKickOff()) {
            return;
        }
        // The && short-circuits, so checkGroupBattle runs only after the permission check has
        // passed. The number 274 is passed to checkSelfPermission unchanged.
        if (this.fragment.checkSelfPermission("android.permission.RECORD_AUDIO", 274) && !this.fragment.checkGroupBattle(index)) {
            ((LiveRoomMicSeatListViewModel) this.fragment.viewModel).joinRoom(index);
        }
    }
}
