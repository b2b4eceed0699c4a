/*
 * Carousel RecyclerView that advances one position every 2000 ms while auto-play runs, and turns
 * vertical swipes into single-step moves. A touch-down stops the timer. The matching release moves
 * one step if the finger travelled more than the touch slop, then restarts the timer when
 * auto-play is on. AutoScrollTask reposts itself for as long as running and autoPlay both hold.
 */
package com.renranex.roar.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class LoveMatchPollRecyclerView extends RecyclerView {
    private boolean running;
    private boolean autoPlay;
    public int position = 0;
    // 轮播当前播放的位置
    private Handler scrollHandler = new LoveMatchPollHandler(this);
    int touchStartY = 0;
    // 按下时的Y坐标，用于判断滑动方向
    LoveMatchPollRecyclerView.AutoScrollTask scrollTask = new LoveMatchPollRecyclerView.AutoScrollTask(this);
    private final int touchSlop;
    // 滑动的阀值

    public LoveMatchPollRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // 0 is ACTION_DOWN; 1, 3 and 4 are ACTION_UP, ACTION_CANCEL and ACTION_OUTSIDE.
        switch (motionEvent.getAction()) {
            case 0:
                touchStartY = (int) motionEvent.getRawY();
                if (this.running) {
                    stop();
                    break;
                }
                break;
            case 1:
            case 3:
            case 4:
                int rawY = (int) motionEvent.getRawY();
                // The finger moved down by more than touchSlop, so step back, never below 0. For
                // example, a press at 500 and a release at 540 with a slop of 16 gives 40 > 16.
                // Returning true keeps the release from reaching super.
                if (rawY - touchStartY > touchSlop) {
                    if (this.position == 0) {
                        this.position = 0;
                    } else {
                        this.position--;
                    }
                    smoothScrollToPosition(this.position);
                    if (this.autoPlay) {
                        start();
                    }
                    return true;
                } else if (touchStartY - rawY > touchSlop) {
                    this.position++;
                    smoothScrollToPosition(this.position);
                    if (this.autoPlay) {
                        start();
                    }
                    return true;
                }
                if (this.autoPlay) {
                    start();
                }
                break;
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * Stopping first removes any pending task, so only one is queued. stop leaves autoPlay true,
     * which is what lets a touch release restart the timer.
     */
    public void start() {
        if (this.running) {
            stop();
        }
        this.autoPlay = true;
        this.running = true;
        postDelayed(this.scrollTask, 2000);
    }

    public void stop() {
        this.running = false;
        removeCallbacks(this.scrollTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return false;
    }

    /**
     * The weak reference lets the view be collected while a post is pending. run stops reposting
     * once running or autoPlay is false.
     */
    static class AutoScrollTask implements Runnable {
        private final WeakReference<LoveMatchPollRecyclerView> viewRef;

        public AutoScrollTask(LoveMatchPollRecyclerView loveMatchPollRecyclerView) {
            this.viewRef = new WeakReference<>(loveMatchPollRecyclerView);
        }

        @Override
        public void run() {
            LoveMatchPollRecyclerView loveMatchPollRecyclerView = this.viewRef.get();
            if (loveMatchPollRecyclerView != null && loveMatchPollRecyclerView.running && loveMatchPollRecyclerView.autoPlay) {
                synchronized (LoveMatchPollRecyclerView.class) {
                    loveMatchPollRecyclerView.smoothScrollToPosition(++loveMatchPollRecyclerView.position);
                    loveMatchPollRecyclerView.postDelayed(loveMatchPollRecyclerView.scrollTask, 2000);
                }
            }
        }
    }
}
