/*
 * Follows the same two-step sequence as SeatInfoLoadRunnable but posts RoomBgRefreshRunnable,
 * passing itself as parent.
 */
package com.renranex.roar.ui.live.fragment;

import android.os.Handler;

/**
 * 加载座位信息，并在1秒后通知刷新房间背景
 */
class SeatInfoRetryRunnable implements Runnable {
    final LiveRoomMicSeatListViewModel viewModel;
    
    SeatInfoRetryRunnable(LiveRoomMicSeatListViewModel viewModel) {
        this.viewModel = viewModel;
    }
    
    @Override
    public void run() {
        viewModel.loadSeatInfo();
        // A 1000 ms delay; the bare Handler needs a Looper on the current thread.
        new Handler().postDelayed(new RoomBgRefreshRunnable(this), 1000);
    }
}
