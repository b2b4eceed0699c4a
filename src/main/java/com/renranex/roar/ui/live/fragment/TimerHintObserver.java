package com.renranex.roar.ui.live.fragment;

import androidx.lifecycle.Observer;

/**
 * On each room timer hit (every few seconds while in the room) the seat positions are measured
 * again, so guides and seat effects point at the right place after layout changes.
 */
class TimerHintObserver implements Observer<Boolean> {
    final LiveRoomMicSeatListFragmentV2 fragment;

    TimerHintObserver(LiveRoomMicSeatListFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean hit) {
        if (Boolean.TRUE.equals(hit) && fragment.getView() != null) {
            fragment.getSeatViewLocation();
        }
    }
}
