/*
 * Holds one seat holder until run, then touches only that holder's emojiGif; the fragment field is
 * not read.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;

/**
 * Hides a spy-game seat's static emoji image when its 2.4 s are up.
 */
class LiveRoomMicSeatListFragmentV2Hide implements Runnable {
    final LiveRoomMicSeatListFragmentV2 fragment;
    final LiveRoomMicSeatListFragmentV2.SpySeatHolder holder;

    LiveRoomMicSeatListFragmentV2Hide(LiveRoomMicSeatListFragmentV2 fragment, LiveRoomMicSeatListFragmentV2.SpySeatHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public void run() {
        // Does nothing when the holder has no static emoji view.
        if (holder.emojiGif != null) {
            holder.emojiGif.setVisibility(View.GONE);
        }
    }
}
