/*
 * Moves MyQZoneActivity's banner to the photo chosen in the PicAdapter list. It reads the banner's
 * private viewPager field through reflection and sets that pager's current item.
 */
package com.renranex.roar.ui.activity;

import com.youth.banner.view.BannerViewPager;

import java.lang.reflect.Field;

import unnamed.ActivityMyQzoneBinding;

class IndicatorItemClickListener implements MyQZoneActivity.PicAdapter.ItemClickListener {
    final MyQZoneActivity activity;

    IndicatorItemClickListener(MyQZoneActivity myQZoneActivity) {
        activity = myQZoneActivity;
    }

    @Override
    public void onItemClick(int position) {
        Class<?> bannerClass = ((ActivityMyQzoneBinding) (activity.binding)).bannerView.getClass();
        try {
            // The banner keeps its pager private, so it is reached by reflection
            Field viewPagerField = bannerClass.getDeclaredField("viewPager");
            viewPagerField.setAccessible(true);
            BannerViewPager viewPager = (BannerViewPager) viewPagerField.get(((ActivityMyQzoneBinding) (activity.binding)).bannerView);
            // The pager index is the list position plus one, so list item 0 selects pager page 1
            // and item 2 selects page 3.
            viewPager.setCurrentItem(position + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
