// Stand-in for Snake's drag-to-close container (com.youngfeng.snake.view.SnakeHackLayout).
package com.youngfeng.snake.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose first child can be dragged right from the left edge. Let go past a third of the
 * width it slides out and the release listener hears it; otherwise it slides back.
 */
public class SnakeHackLayout extends FrameLayout {

    /** Told once a released drag has finished sliding (out or back). */
    public interface OnReleaseCompletedListener {
        void onReleaseCompleted(SnakeHackLayout layout, View view);
    }

    private OnReleaseCompletedListener releaseListener;
    private final int edge;
    private final int touchSlop;
    private float downX;
    private boolean dragging;

    public SnakeHackLayout(Context context) {
        this(context, null);
    }

    public SnakeHackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        edge = (int) (24 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnReleaseCompletedListener(OnReleaseCompletedListener listener) {
        this.releaseListener = listener;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (downX <= edge && ev.getX() - downX > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                return downX <= edge;
            case MotionEvent.ACTION_MOVE:
                if (dragging || (downX <= edge && ev.getX() - downX > touchSlop)) {
                    dragging = true;
                    content.setTranslationX(Math.max(0f, ev.getX() - downX));
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release(content, content.getTranslationX() > getWidth() / 3f);
                    return true;
                }
                return false;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void release(final View content, boolean out) {
        content.animate().translationX(out ? getWidth() : 0f).setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (releaseListener != null) {
                    releaseListener.onReleaseCompleted(SnakeHackLayout.this, content);
                }
            }
        }).start();
    }
}
