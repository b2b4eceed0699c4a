/*
 * Hides a user seat holder's emoji image when run; a null image view makes it a no-op.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;
import android.widget.ImageView;

class SeatIconHideRunnable implements Runnable {
    final LiveRoomMicSeatListFragmentV2 fragment;
    final LiveRoomMicSeatListFragmentV2.UserSeatHolder holder;

    SeatIconHideRunnable(LiveRoomMicSeatListFragmentV2 fragment, LiveRoomMicSeatListFragmentV2.UserSeatHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
        public void run() {
            ImageView imageView = holder.emojiGif;
            if (imageView != null) {
                // Only visibility changes here; the drawable set on the image is left in place.
                imageView.setVisibility(View.GONE);
            }
        }
}
