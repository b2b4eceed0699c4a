/*
 * A serializable bundle of the three lists shown on the main screen: banners, hot rooms and rank
 * banners. Each slot is set independently and stays null until its setter runs.
 */
package com.renranex.roar.result;

import java.io.Serializable;

public class MainCacheData implements Serializable {

    /**
     * This is kept fixed so stored bundles remain readable. Every field's type must also be
     * serializable when the bundle is written, or writeObject throws NotSerializableException.
     */
    private static final long serialVersionUID = 4882163355771738905L;

    private BannerListResult bannerList;

    private HotRoomListResult hotRoomList;

    private RankBannerListResult rankBannerList;

    public BannerListResult getBannerList() {
        return bannerList;
    }

    public HotRoomListResult getHotRoomList() {
        return hotRoomList;
    }

    public RankBannerListResult getRankBannerList() {
        return rankBannerList;
    }

    public void setBannerList(BannerListResult bannerList) {
        this.bannerList = bannerList;
    }

    public void setHotRoomList(HotRoomListResult hotRoomList) {
        this.hotRoomList = hotRoomList;
    }

    public void setRankBannerList(RankBannerListResult rankBannerList) {
        this.rankBannerList = rankBannerList;
    }
}
