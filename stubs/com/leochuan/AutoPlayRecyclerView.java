// Stand-in for ViewPagerLayoutManager's auto-playing list (com.leochuan.AutoPlayRecyclerView).
package com.leochuan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that, once start() is called, moves to the next page every timeInterval ms (back to
 * the first after the last) until pause(). A touch pauses it while the finger is down.
 */
public class AutoPlayRecyclerView extends RecyclerView {
    private int timeInterval = 2000;
    private boolean playing;
    private boolean touching;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            LayoutManager lm = getLayoutManager();
            Adapter<?> adapter = getAdapter();
            if (lm instanceof ViewPagerLayoutManager && adapter != null && adapter.getItemCount() > 1 && !touching) {
                int next = ((ViewPagerLayoutManager) lm).getCurrentPosition() + 1;
                if (next >= adapter.getItemCount()) {
                    next = 0;
                    scrollToPosition(next);
                } else {
                    smoothScrollToPosition(next);
                }
            }
            postDelayed(this, timeInterval);
        }
    };

    public AutoPlayRecyclerView(Context context) {
        super(context);
    }

    public AutoPlayRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoPlayRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        if (layout != null && !(layout instanceof ViewPagerLayoutManager)) {
            throw new IllegalArgumentException("AutoPlayRecyclerView needs a ViewPagerLayoutManager");
        }
        super.setLayoutManager(layout);
    }

    public void setTimeInterval(int timeInterval) {
        this.timeInterval = Math.max(100, timeInterval);
    }

    public synchronized void start() {
        removeCallbacks(autoPlay);
        playing = true;
        postDelayed(autoPlay, timeInterval);
    }

    public synchronized void pause() {
        playing = false;
        removeCallbacks(autoPlay);
    }

    public boolean isPlaying() {
        return playing;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            removeCallbacks(autoPlay);
            postDelayed(autoPlay, timeInterval);
        }
    }
}
