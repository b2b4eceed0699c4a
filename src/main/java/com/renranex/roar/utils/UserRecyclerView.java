/*
 * RecyclerView that stores a checked view, an enclosing scroll container and a QZoneViewPager,
 * each set through its own setter. Touch interception is left to RecyclerView's own handling.
 */
package com.renranex.roar.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renranex.roar.widget.QZoneViewPager;

public class UserRecyclerView extends RecyclerView {

    private View checkedView;
    private ViewGroup scrollView;
    private QZoneViewPager viewPager;

    /**
     * Two-argument constructor, the one Android's layout inflater calls when the view is declared
     * in XML.
     */
    public UserRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCheckedView(View checkedView) {
        this.checkedView = checkedView;
    }

    public void setScrollView(ViewGroup scrollView) {
        this.scrollView = scrollView;
    }

    public void setViewPager(QZoneViewPager viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * Returns RecyclerView's own interception decision unchanged.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }
}
