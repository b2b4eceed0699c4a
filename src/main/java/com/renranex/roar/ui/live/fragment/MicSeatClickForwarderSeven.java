/*
 * Forwards single and double clicks on a mic seat to the owning LiveRoomMicSeatListFragmentV2's
 * micSingleClick and micDoubleClick, passing the view unchanged.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;

/** Mic seat click forwarder */
class MicSeatClickForwarderSeven extends LiveRoomMicSeatListFragmentV2.SeatClickListener {
    final LiveRoomMicSeatListFragmentV2 seatFragment;

    /**
     * The qualified super call binds the inner superclass to the same fragment that receives the
     * forwarded clicks.
     */
    MicSeatClickForwarderSeven(LiveRoomMicSeatListFragmentV2 seatFragment) {
        // SeatClickListener is an inner class of the fragment
        seatFragment.super();
        this.seatFragment = seatFragment;
    }

    @Override
    public void onDoubleClick(View view) {
        seatFragment.micDoubleClick(view);
    }

    @Override
    public void onSingleClick(View view) {
        seatFragment.micSingleClick(view);
    }
}
