package com.renranex.roar.ui.live.fragment;

import androidx.lifecycle.Observer;

/**
 * A down-mic request from the room (the bottom bar or a host) makes the user leave the seat.
 */
class DownMicFlagObserver implements Observer<Boolean> {
    final LiveRoomMicSeatListFragmentV2 fragment;

    DownMicFlagObserver(LiveRoomMicSeatListFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean down) {
        if (down != null) {
            fragment.viewModel.downMic();
        }
    }
}
