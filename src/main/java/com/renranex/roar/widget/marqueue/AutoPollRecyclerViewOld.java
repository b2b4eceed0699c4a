/*
 * A RecyclerView that ignores touch and advances itself by one item every two seconds with a
 * smooth scroll. A Handler drives it by reposting message 0 to itself while both the running and
 * started flags are set. start clears pending ticks, resets through stop if already running, and
 * then posts the first tick. stop scrolls back to position 0 and drops pending ticks.
 * doTopGradualEffect creates fadePaint and installs a FadeItemDecoration that reads and writes
 * fadePaint, layerId, fadeShader and lastWidth on this view.
 */
package com.renranex.roar.widget.marqueue;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

/**
 * 自动轮播滚动，每隔一段时间滚动到下一个条目
 */

public class AutoPollRecyclerViewOld extends RecyclerView {


    /**
     * Incremented before each scroll, so the first tick scrolls to position 1; stop does not reset
     * it, so a later start continues from the stored index.
     */
    public int scrollPosition = 0;//当前滚动到第几个条目

    private boolean isRunning;//记录是否轮播状态

    private boolean isStarted;//记录是否开启了计时器

    private final int touchSlop;//移动多少距离触发使用

    private Handler pollHandler = new PollHandler(this);//handler引用

    /**
     * These four fields are shared with FadeItemDecoration: layerId holds the saveLayer count from
     * onDraw until onDrawOver restores it, and fadeShader and lastWidth cache the gradient across
     * frames.
     */
    Paint fadePaint;
    int layerId;
    LinearGradient fadeShader;
    int lastWidth = 0;

    public AutoPollRecyclerViewOld(Context context, AttributeSet attrs) {
        super(context, attrs);

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }


    // 不处理触摸事件
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Returning false consumes nothing and skips RecyclerView's own touch handling, so the
        // user cannot drag the list.
        return false;
    }

    /**
     * The height argument becomes the decoration's fade length.
     */
    public void doTopGradualEffect(int height) {
        fadePaint = new Paint();
        PorterDuffXfermode PAINT_XFERMODE = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        fadePaint.setXfermode(PAINT_XFERMODE);
        try {
            // Removes whichever decoration sits at index 0, so repeated calls replace the earlier
            // one instead of stacking; the catch absorbs the exception thrown when no decoration
            // exists yet.
            removeItemDecorationAt(0);
        } catch (Exception e) {
        }
        addItemDecoration(new FadeItemDecoration(this,height, PAINT_XFERMODE));
    }


    /**
     * 开始轮播,直接开启就行
     */
    public void start(){
        pollHandler.removeMessages(0);
        if(isRunning) {
            // stop scrolls back to 0 and clears the running flag; both flags are set again just
            // below.
            stop();
        }
        isStarted = true;
        isRunning = true;
        // A zero delay queues the first tick for the next looper pass instead of scrolling
        // synchronously.
        pollHandler.sendEmptyMessageDelayed(0, 0);
    }



    /**
     * 停止轮播
     */
    public void stop(){
        try {
            smoothScrollToPosition(0);
        } catch (Exception e) {
        }
        isRunning = false;
        pollHandler.removeMessages(0);
    }



    //使用handler当使计时器，避免内存泄露
    static class PollHandler extends  Handler{
        /**
         * A weak reference lets the view be collected while messages are still queued; once it is
         * cleared nothing reposts and the loop ends.
         */
        private WeakReference<AutoPollRecyclerViewOld> ownerRef;
        public  PollHandler(AutoPollRecyclerViewOld recyclerView) {
            ownerRef = new WeakReference<>(recyclerView);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what ==0 ) {
                AutoPollRecyclerViewOld autoPollRecyclerView = ownerRef.get();
                if (autoPollRecyclerView != null) {
                    if (autoPollRecyclerView.isRunning) {
                        if(autoPollRecyclerView.isStarted) {
                            // Each tick pre-increments scrollPosition and reposts after 2000 ms;
                            // if either flag is false nothing is reposted, which is how the cycle
                            // stops.
                            autoPollRecyclerView.smoothScrollToPosition(++autoPollRecyclerView.scrollPosition);
                            sendEmptyMessageDelayed(0, 2000);
                        }
                    }
                }
            }
        }
    }
}
