package com.renranex.roar.widget;

import java.util.TimerTask;

/**
 * Timer tick of a NongJiYuanScrollView: runs on the Timer thread and hands each scroll step to
 * the view's own thread through post().
 */
class AutoScrollTimerTask extends TimerTask {
    final NongJiYuanScrollView scrollView;

    AutoScrollTimerTask(NongJiYuanScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        scrollView.post(new AutoScrollRunnable(this));
    }
}
