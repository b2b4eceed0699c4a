/*
 * Feeds a ViewPager from a fixed list of page views, adding and removing the same view objects
 * rather than creating new pages.
 */
package com.renranex.roar.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager adapter over ready-made page views (face pages, gift pages): page i is view i of the list.
 */
public class FaceMsgPagerAdapter<T extends View> extends PagerAdapter {
    private final List<T> pages;

    public FaceMsgPagerAdapter(List<T> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return pages == null ? 0 : pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        T page = pages.get(position);
        // A View can have only one parent, so a page still attached elsewhere is detached before
        // it is added.
        if (page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged drop and re-instantiate every page.
        return POSITION_NONE;
    }
}
