/*
 * Mic-seat click handler that forwards both callbacks of the fragment's SeatClickListener base to
 * the fragment: a double tap goes to micDoubleClick and a single tap to micSingleClick.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;

class MicSeatDoubleTapListener extends LiveRoomMicSeatListFragmentV2.SeatClickListener {
    final LiveRoomMicSeatListFragmentV2 fragment;

    MicSeatDoubleTapListener(LiveRoomMicSeatListFragmentV2 liveRoomMicSeatListFragmentV2) {
        // The qualified super() call binds the inner base class to this fragment instance, which
        // Java requires when the superclass is an inner class.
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
