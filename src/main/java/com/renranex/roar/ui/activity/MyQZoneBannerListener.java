/*
 * Forwards a banner click to the activity's startMyAlbum with the list given at construction and
 * the clicked position.
 */
package com.renranex.roar.ui.activity;

import com.youth.banner.listener.OnBannerListener;

import java.util.List;

class MyQZoneBannerListener implements OnBannerListener {
    /**
     * A raw List whose element type is set by the caller.
     */
    final List albumList;
    final MyQZoneActivity owner;

    MyQZoneBannerListener(MyQZoneActivity myQZoneActivity, List list) {
        this.owner = myQZoneActivity;
        this.albumList = list;
    }

    @Override
    public void OnBannerClick(int position) {
        this.owner.startMyAlbum(this.albumList, position);
    }
}
