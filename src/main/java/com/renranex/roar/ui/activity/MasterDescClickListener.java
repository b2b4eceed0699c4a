/*
 * Opens a new BannerActivity on UrlConfig's master description page. The title extra is the
 * master-apprentice explanation, click_url is the page address, and a boolean extra is added under
 * the key "false".
 */
package com.renranex.roar.ui.activity;

import android.content.Intent;

import com.renranex.roar.config.UrlConfig;

import unnamed.ViewClickListener;
import unnamed.ViewWrapper;

class MasterDescClickListener implements ViewClickListener {
    final BannerActivity activity;

    MasterDescClickListener(BannerActivity bannerActivity) {
        activity = bannerActivity;
    }

    @Override
    public void onClick(ViewWrapper view) {
        Intent intent = new Intent(activity, BannerActivity.class);
        intent.putExtra("title", "师徒关系说明");
        intent.putExtra("click_url", UrlConfig.getPageMasterDescUrl());
        intent.putExtra("false", false);
        activity.startActivity(intent);
    }
}
