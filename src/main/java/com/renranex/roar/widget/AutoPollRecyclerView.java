/*
 * Carousel list built on AutoPlayRecyclerView that refuses all touch input, leaving its movement
 * to the superclass's auto play.
 */
package com.renranex.roar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.leochuan.AutoPlayRecyclerView;

/**
 * description ：禁止触摸的自动轮播列表
 */
public class AutoPollRecyclerView extends AutoPlayRecyclerView {

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returning false turns down every event, even ACTION_DOWN, so this view never takes a drag
     * and the touch goes back to its parent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
