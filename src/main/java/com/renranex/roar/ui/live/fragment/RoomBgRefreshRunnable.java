/*
 * Runnable that only broadcasts ISSUE_KEY_REFRESH_LIVE_ROOM_BG; SeatInfoRetryRunnable posts it one
 * second after loading seat info.
 */
package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;

/**
 * 房间背景刷新任务
 */
class RoomBgRefreshRunnable implements Runnable {
    final SeatInfoRetryRunnable parent;
    
    RoomBgRefreshRunnable(SeatInfoRetryRunnable parent) {
        this.parent = parent;
    }
    
    @Override
    public void run() {
        // 通知房间背景刷新
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_REFRESH_LIVE_ROOM_BG);
    }
}
