/*
 * One tick of a looping scroll on the AutoScrollTimerTask's scroll view, moving one pixel per run.
 * Orient 0 scrolls down and jumps to the top near the end of the first half of the vertical scroll
 * range. Other values scroll up and jump to that halfway point when at the top.
 */
package com.renranex.roar.widget;

class AutoScrollRunnable implements Runnable {
    final AutoScrollTimerTask target;

    AutoScrollRunnable(AutoScrollTimerTask task) {
        this.target = task;
    }

    @Override
    public void run() {
        if (this.target.scrollView.orient == 0) {
            NongJiYuanScrollView nongJiYuanScrollView = this.target.scrollView;
            // Example: range 2000 and measured height 400 give 1000 + 400 = 1400; with scrollY 998
            // and height 400 the gap is 1400 - 1398 = 2, which is at most 2, so the view jumps to
            // 0.
            if (((nongJiYuanScrollView.computeVerticalScrollRange() / 2) + nongJiYuanScrollView.getMeasuredHeight()) - (this.target.scrollView.getScrollY() + this.target.scrollView.getHeight()) <= 2) {
                this.target.scrollView.scrollTo(0, 0);
            }
            this.target.scrollView.smoothScrollBy(0, 1);
            return;
        }
        int computeVerticalScrollRange = this.target.scrollView.computeVerticalScrollRange() / 2;
        int measuredHeight = this.target.scrollView.getMeasuredHeight();
        int scrollY = this.target.scrollView.getScrollY();
        int height = this.target.scrollView.getHeight();
        // At the very top it first jumps to half the range, so the one-pixel upward step has room
        // to move.
        if (this.target.scrollView.getScrollY() == 0) {
            NongJiYuanScrollView nongJiYuanScrollView2 = this.target.scrollView;
            nongJiYuanScrollView2.scrollTo(0, nongJiYuanScrollView2.computeVerticalScrollRange() / 2);
        }
        this.target.scrollView.smoothScrollBy(0, -1);
    }
}
