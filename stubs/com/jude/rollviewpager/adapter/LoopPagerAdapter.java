// Stand-in for RollViewPager's looping adapter (com.jude.rollviewpager.adapter.LoopPagerAdapter).
package com.jude.rollviewpager.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.jude.rollviewpager.RollPagerView;

/**
 * Pages loop: with two or more real pages the pager sees many copies and starts in the middle, page
 * i showing real page i % getRealCount().
 */
public abstract class LoopPagerAdapter extends PagerAdapter {
    static final int LOOP_COPIES = 300;
    private final RollPagerView viewPager;

    public LoopPagerAdapter(RollPagerView viewPager) {
        this.viewPager = viewPager;
    }

    public abstract View getView(ViewGroup container, int position);

    public abstract int getRealCount();

    @Override
    public int getCount() {
        int real = getRealCount();
        return real <= 1 ? real : real * LOOP_COPIES;
    }

    /** The pager position in the middle of the copies that shows real page 0. */
    public int getStartPosition() {
        int real = getRealCount();
        return real <= 1 ? 0 : real * (LOOP_COPIES / 2);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int real = getRealCount();
        View view = getView(container, real == 0 ? position : position % real);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (viewPager != null) {
            viewPager.onDataChanged();
        }
    }
}
