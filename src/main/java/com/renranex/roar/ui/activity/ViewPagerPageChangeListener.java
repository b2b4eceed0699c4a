package com.renranex.roar.ui.activity;

import androidx.viewpager.widget.ViewPager;

/**
 * Applies the page status of the selected tab (about or trends) of the user page.
 */
class ViewPagerPageChangeListener implements ViewPager.OnPageChangeListener {
    final MyQZoneActivity activity;

    ViewPagerPageChangeListener(MyQZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.settingPageStatus(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
