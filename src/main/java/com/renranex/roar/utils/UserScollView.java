package com.renranex.roar.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

/**
 * The scrolling content of a page inside the profile screen. It takes over the vertical drag only
 * once the tab bar (the checked view) is pinned at the top of the outer scroll container; before
 * that the outer container scrolls.
 */
public class UserScollView extends NestedScrollView {

    private View checkedView;
    private ViewGroup scrollView;
    private final int[] checkedLocation = new int[2];
    private final int[] outerLocation = new int[2];

    public UserScollView(Context context) {
        super(context);
    }

    public UserScollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCheckedView(View checkedView) {
        this.checkedView = checkedView;
    }

    public void setScrollView(ViewGroup scrollView) {
        this.scrollView = scrollView;
    }

    /** True when there is no outer container to defer to, or the tab bar reached its top. */
    private boolean isCheckedViewPinned() {
        if (checkedView == null || scrollView == null) {
            return true;
        }
        checkedView.getLocationOnScreen(checkedLocation);
        scrollView.getLocationOnScreen(outerLocation);
        return checkedLocation[1] <= outerLocation[1];
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !isCheckedViewPinned()) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
