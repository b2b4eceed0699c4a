/*
 * Mic-seat click handler that sends each SeatClickListener callback back to the fragment: a double
 * tap calls micDoubleClick and a single tap calls micSingleClick.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;

class MicSeatSingleTapHandler extends LiveRoomMicSeatListFragmentV2.SeatClickListener {
    final LiveRoomMicSeatListFragmentV2 fragment;

    MicSeatSingleTapHandler(LiveRoomMicSeatListFragmentV2 liveRoomMicSeatListFragmentV2) {
        // Java requires this outer-instance super() call because the base class is an inner class
        // of the fragment.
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
