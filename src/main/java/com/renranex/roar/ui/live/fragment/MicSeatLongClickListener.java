/*
 * Long-pressing a mic seat asks the fragment's view model to show the gift panel for that view.
 * Returning true consumes the press, so no click fires afterwards.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;

class MicSeatLongClickListener implements View.OnLongClickListener {
    final LiveRoomMicSeatListFragmentV2 fragment;

    MicSeatLongClickListener(LiveRoomMicSeatListFragmentV2 liveRoomMicSeatListFragmentV2) {
        this.fragment = liveRoomMicSeatListFragmentV2;
    }

    @Override // android.view.View.OnLongClickListener
    public boolean onLongClick(View v) {
        ((LiveRoomMicSeatListViewModel) this.fragment.viewModel).showGiftPannel(v);
        return true;
    }
}
