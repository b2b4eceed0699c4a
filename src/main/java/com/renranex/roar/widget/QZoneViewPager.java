/*
 * A ViewPager that stores a scroll flag, false by default, plus a checked view and a
 * JudgeNestedScrollView set from outside. In the shown code only isScroll reads any of them; the
 * other two are only assigned.
 */
package com.renranex.roar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.renranex.roar.ui.views.JudgeNestedScrollView;

public class QZoneViewPager extends ViewPager {

    // 默认为不滚动
    private boolean scroll = false;
    private View checkedView;
    private JudgeNestedScrollView scrollView;

    public QZoneViewPager(Context context) {
        super(context);
    }

    public QZoneViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isScroll() {
        return scroll;
    }

    public void setCheckedView(View checkedView) {
        this.checkedView = checkedView;
    }

    public void setScroll(boolean flag) {
        this.scroll = flag;
    }

    public void setScrollView(JudgeNestedScrollView scrollView) {
        this.scrollView = scrollView;
    }
}
