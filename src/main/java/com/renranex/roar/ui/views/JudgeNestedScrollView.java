package com.renranex.roar.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * Scroll view of the user page that judges who scrolls: once the checked view (the tab bar) has
 * reached the top of this view, vertical drags go to the list inside instead of scrolling the
 * page further.
 */
public class JudgeNestedScrollView extends NestedScrollView {
    private View checkedView;
    private final int[] location = new int[2];
    private final int[] ownLocation = new int[2];

    public JudgeNestedScrollView(Context context) {
        super(context);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCheckedView(View checkedView) {
        this.checkedView = checkedView;
    }

    /** Whether the checked view sits at (or above) the top edge of this view. */
    public boolean isCheckedViewOnTop() {
        if (checkedView == null) return false;
        checkedView.getLocationOnScreen(location);
        getLocationOnScreen(ownLocation);
        return location[1] <= ownLocation[1];
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && isCheckedViewOnTop()) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
