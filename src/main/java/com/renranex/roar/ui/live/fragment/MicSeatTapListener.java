/*
 * Mic-seat tap handler that passes both SeatClickListener callbacks, along with the tapped view,
 * to the fragment's micDoubleClick and micSingleClick.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;

class MicSeatTapListener extends LiveRoomMicSeatListFragmentV2.SeatClickListener {
    final LiveRoomMicSeatListFragmentV2 fragment;

    MicSeatTapListener(LiveRoomMicSeatListFragmentV2 liveRoomMicSeatListFragmentV2) {
        // The fragment-qualified super() call is required because the superclass is an inner
        // class.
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
