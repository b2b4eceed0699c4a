/*
 * Loads seat info through the view model, then schedules a RefreshBgRunnable one second later.
 */
package com.renranex.roar.ui.live.fragment;

import android.os.Handler;

/**
 * 座位信息加载任务
 */
class SeatInfoLoadRunnable implements Runnable {
    final LiveRoomMicSeatListViewModel viewModel;
    
    SeatInfoLoadRunnable(LiveRoomMicSeatListViewModel viewModel) {
        this.viewModel = viewModel;
    }
    
    @Override
    public void run() {
        viewModel.loadSeatInfo();
        // A bare Handler binds to the calling thread's Looper, so run needs a thread that has one.
        new Handler().postDelayed(new RefreshBgRunnable(this), 1000);
    }
}
