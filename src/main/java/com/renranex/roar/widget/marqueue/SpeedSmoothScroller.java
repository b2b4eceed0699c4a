/*
 * Smooth scroller that takes its scroll direction and its time per pixel from a
 * ScrollSpeedLinearLayoutManger.
 */
package com.renranex.roar.widget.marqueue;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

class SpeedSmoothScroller extends LinearSmoothScroller {
    final ScrollSpeedLinearLayoutManger manager;
    SpeedSmoothScroller(ScrollSpeedLinearLayoutManger  manager, Context context) {
        super(context);
        this.manager=manager;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return manager.computeScrollVectorForPosition(targetPosition);
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Each call forces the slow setting first, so the result is 3 ms per pixel on any screen:
        // at density 2, scrollSpeed becomes 6 and 6 / 2 = 3.
        manager.setSpeedSlow();
      //返回滚动一个像素所需要的毫秒数
        return manager.scrollSpeed / displayMetrics.density;
    }
}
