/*
 * Mic-seat tap handler that relays SeatClickListener events to the fragment: a single tap goes to
 * micSingleClick and a double tap to micDoubleClick, each with the tapped view.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;

class MicSeatSingleTapListener extends LiveRoomMicSeatListFragmentV2.SeatClickListener {
    final LiveRoomMicSeatListFragmentV2 fragment;

    MicSeatSingleTapListener(LiveRoomMicSeatListFragmentV2 liveRoomMicSeatListFragmentV2) {
        // The base is an inner class of the fragment, so its constructor must be invoked through
        // this fragment instance.
        liveRoomMicSeatListFragmentV2.super();
        this.fragment = liveRoomMicSeatListFragmentV2;
    }

    @Override // com.renranex.roar.ui.live.fragment.LiveRoomMicSeatListFragmentV2.SeatClickListener
    public void onDoubleClick(View v) {
        this.fragment.micDoubleClick(v);
    }

    @Override // com.renranex.roar.ui.live.fragment.LiveRoomMicSeatListFragmentV2.SeatClickListener
    public void onSingleClick(View v) {
        this.fragment.micSingleClick(v);
    }
}
