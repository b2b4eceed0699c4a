/*
 * Hides the emoji GIF view of one mic-seat holder when it runs.
 */
package com.renranex.roar.ui.live.fragment;
import android.view.View;

class HideImageRunnable implements Runnable {
    final LiveRoomMicSeatListFragmentV2 fragment;
    final LiveRoomMicSeatListFragmentV2.RadioSeatHolder holder;

    HideImageRunnable(LiveRoomMicSeatListFragmentV2 fragment, LiveRoomMicSeatListFragmentV2.RadioSeatHolder radioSeatHolder) {
        this.fragment = fragment;
        this.holder = radioSeatHolder;
    }

    @Override
    public void run() {
        // The GIF view may be null in the holder, and then nothing happens.
        if (this.holder.emojiGif != null) {
            this.holder.emojiGif.setVisibility(View.GONE);
        }
    }
}
