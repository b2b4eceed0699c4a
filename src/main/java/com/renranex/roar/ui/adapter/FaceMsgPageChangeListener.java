package com.renranex.roar.ui.adapter;

import androidx.viewpager.widget.ViewPager;

/**
 * Tells the pager's page listener (the page dots of the face dialog) which face page is shown.
 */
class FaceMsgPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final FaceMsgViewPager pager;

    FaceMsgPageChangeListener(FaceMsgViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageSelected(int position) {
        if (pager.pageListener != null) {
            pager.pageListener.onPage(position);
        }
    }
}
