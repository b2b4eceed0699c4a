/*
 * Hides a guest seat holder's emoji image when run, and does nothing if the holder has no such
 * view.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;
import android.widget.ImageView;

class SeatBadgeHideRunnable implements Runnable {
    final LiveRoomMicSeatListFragmentV2 fragment;
    final LiveRoomMicSeatListFragmentV2.GuestSeatHolder holder;

    SeatBadgeHideRunnable(LiveRoomMicSeatListFragmentV2 fragment, LiveRoomMicSeatListFragmentV2.GuestSeatHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public void run() {
        ImageView imageView = holder.emojiGif;
        if (imageView != null) {
            // Only the image is hidden; the holder's SVGA view is left as it is.
            imageView.setVisibility(View.GONE);
        }
    }
}
