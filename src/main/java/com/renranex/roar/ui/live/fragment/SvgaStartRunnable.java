/*
 * Runnable that hides the host seat's GIF emoji view and does nothing when that view is null.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;

class SvgaStartRunnable implements Runnable {
    final LiveRoomMicSeatListFragmentV2 fragment;
    final LiveRoomMicSeatListFragmentV2.HosterSeatHolder holder;
    
    SvgaStartRunnable(LiveRoomMicSeatListFragmentV2 fragment, LiveRoomMicSeatListFragmentV2.HosterSeatHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }
    
    @Override
    public void run() {
        // 隐藏占位图
        if (holder.emojiGif != null) {
            // GONE also removes the view from layout, so its space collapses rather than staying
            // blank.
            holder.emojiGif.setVisibility(View.GONE);
        }
    }
}
