/*
 * Opens another BannerActivity that shows the welfare-center description page, passing a fixed
 * title and the URL from UrlConfig as extras.
 */
package com.renranex.roar.ui.activity;

import android.content.Intent;

import com.renranex.roar.config.UrlConfig;

import unnamed.ViewWrapper;
import unnamed.ViewWrapperClickListener;

class WelfareDescClickListener implements ViewWrapperClickListener {
    final BannerActivity activity;

    WelfareDescClickListener(BannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(ViewWrapper v) {
        Intent intent = new Intent(activity, BannerActivity.class);
        intent.putExtra("title", "家族福利中心说明");
        intent.putExtra("click_url", UrlConfig.getPageWelfareCenterDescUrl());
        // Extras are looked up by key in BannerActivity, so these keys must match the ones it
        // reads.
        intent.putExtra("false", false);
        activity.startActivity(intent);
    }
}
