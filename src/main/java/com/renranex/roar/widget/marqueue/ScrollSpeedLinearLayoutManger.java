/*
 * A LinearLayoutManager whose smooth scrolls run through a new SpeedSmoothScroller on each call;
 * the scroller reads scrollSpeed from this manager to set its time per pixel. setSpeedFast and
 * setSpeedSlow multiply 0.03 or 3 by the screen density, and the scroller's division by density
 * cancels that out, leaving 0.03 or 3 ms per pixel.
 */
package com.renranex.roar.widget.marqueue;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @description 解决平滑滚动的速度太快
 */

public class ScrollSpeedLinearLayoutManger  extends LinearLayoutManager {



    /**
     * Milliseconds per pixel before the scroller divides by density; the initial 0.03 is not
     * scaled by density.
     */
    float  scrollSpeed = 0.03F;

    private Context context;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
        this.context=context;
    }



    public void setSpeedFast() {
        scrollSpeed = context.getResources().getDisplayMetrics().density * 0.03F;
    }

    public void setSpeedSlow() {
        scrollSpeed = context.getResources().getDisplayMetrics().density * 3F;
    }


    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built for each call and aimed at the requested position; the state
        // argument is not used.
        SpeedSmoothScroller smoothScroller = new SpeedSmoothScroller(ScrollSpeedLinearLayoutManger.this,recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
