/*
 * ScrollView that either scrolls on a timer or jumps once toward the bottom, chosen by setOrient.
 * Orient 0 schedules an AutoScrollTimerTask on a Timer; any other value cancels the timer and
 * posts one smooth scroll. Nothing starts until setOrient is called, and detaching cancels the
 * timer.
 */
package com.renranex.roar.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时滚动的ScrollView
 */
public class NongJiYuanScrollView extends ScrollView {

    /**
     * The previous timer is cancelled before each replacement, so at most one runs.
     */
    Timer timer;
    int orient = 0;

    public NongJiYuanScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NongJiYuanScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NongJiYuanScrollView(Context context) {
        super(context);
    }


    private void init() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timerTask = new AutoScrollTimerTask(this);
        if (timer != null) {
            // First run after 1000 ms, then every 60 ms, on the Timer's thread rather than the UI
            // thread.
            timer.schedule(timerTask, 1000, 60);
        }
    }

    private void slidDownInit(){
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // The Handler binds to the calling thread's Looper, so setOrient must run on a thread that
        // has one.
        Handler handler  = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Child height plus 40% of view height exceeds the scroll range and is clamped,
                // e.g. child 1000 and view 500 ask for 1200 and stop at 500. Needs a child at
                // index 0.
                NongJiYuanScrollView.this.smoothScrollTo(0, (int) (NongJiYuanScrollView.this.getChildAt(0).getHeight() + NongJiYuanScrollView.this.getHeight() * 0.4f));
            }
        }, 50);

    }

    /**
     * A TimerTask can be scheduled only once, so init creates a new one each time.
     */
    TimerTask timerTask = new AutoScrollTimerTask(this);

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    /** Widened so the auto-scroll step in this package can read the scroll range. */
    @Override
    protected int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setOrient(int orient) {
        this.orient = orient;
        if (orient == 0){
            init();
        }else {
            slidDownInit();
        }
    }
}
