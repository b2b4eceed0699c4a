/*
 * Keeps MyQZoneActivity's photo pager and its thumbnail list in step. Each selected page scrolls
 * the RecyclerView to the same position and marks it in picAdapter. A view-photo analytics event
 * is tracked whenever the page differs from the last one seen.
 */
package com.renranex.roar.ui.activity;

import androidx.viewpager.widget.ViewPager;

import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.renranex.roar.utils.AnalyticsEvents;

import unnamed.ActivityMyQzoneBinding;

class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
    final MyQZoneActivity activity;
    /**
     * Last selected page, starting at 0, so selecting page 0 first is not counted as a view.
     */
    private int lastPosition;

    PhotoPageChangeListener(MyQZoneActivity myQZoneActivity) {

        lastPosition = 0;
        activity = myQZoneActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        ((ActivityMyQzoneBinding) (activity.binding)).recyclerView.smoothScrollToPosition(position);
        activity.picAdapter.setSelectedPosition(position);
        // Selecting 2, then 2 again, then 0 tracks two events.
        if (position != lastPosition) {
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.instance.getG_Home_ViewPhoto());
            lastPosition = position;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
