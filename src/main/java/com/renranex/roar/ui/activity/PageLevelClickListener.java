/*
 * Opens a new BannerActivity on the page_level_details page under UrlConfig's web host. No title
 * extra is set, and the chrome client still takes the action bar title from the page.
 */
package com.renranex.roar.ui.activity;

import android.content.Intent;

import com.renranex.roar.config.UrlConfig;

import unnamed.ViewClickListener;
import unnamed.ViewWrapper;

class PageLevelClickListener implements ViewClickListener {
    final BannerActivity activity ;

    PageLevelClickListener(BannerActivity bannerActivity) {
        activity = bannerActivity ;
    }

    @Override
    public void onClick(ViewWrapper view) {
        Intent intent = new Intent(activity, BannerActivity.class);
        intent.putExtra("click_url", UrlConfig.getWebHostAct() + "/page_level_details");
        activity.startActivity(intent);
    }
}
