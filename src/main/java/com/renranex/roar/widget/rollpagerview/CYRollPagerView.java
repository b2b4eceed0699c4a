/*
 * A RollPagerView that hides the page indicator when the adapter has at most one real page, and
 * otherwise installs the given hint view. Both two-argument and three-argument setAdapter choose
 * the hint view before handing the adapter to the base class; the three-argument form also sets
 * the auto-play delay first.
 */
package com.renranex.roar.widget.rollpagerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;

import com.jude.rollviewpager.RollPagerView;

/**
 * @description: 轮播控件
 */
public class CYRollPagerView<T> extends RollPagerView {

    private Context context;

    public CYRollPagerView(Context context) {
        this(context, null);
    }

    public CYRollPagerView(Context context, AttributeSet attrs) {

        super(context, attrs);
        this.context = context;
    }

    /**
     * 设置适配器，只有一页时不显示指示器
     * 
     * @param adapter 适配器
     * @param hintView 指示器
     */
    public void setAdapter(CYLoopPagerAdapter adapter, CYColorPointHintView hintView) {

        // With zero or one real page, the hint view is set to null, so a single item shows no
        // dots.
        if (adapter.getRealCount() <= 1) {
            setHintView(null);
        } else {
            setHintView(hintView);
        }
        setAdapter(adapter);
    }

    /**
     * 
     * @desc 设置适配器
     *
     */
    public void setAdapter(CYLoopPagerAdapter adapter, int delayTimeMillis, CYColorPointHintView hintView) {
        if (adapter.getRealCount() <= 1) {
            setHintView(null);
        } else {
            setHintView(hintView);
        }
        // The delay is passed on unchecked; zero or negative values are not filtered here.
        setPlayDelay(delayTimeMillis);
        setAdapter(adapter);
    }

    /**
     * Only forwards to the base class; the overloads above call it after choosing the hint view.
     */
    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);

    }

}
