/*
 * Wraps a list of banners as one row for a multi-type adapter, which calls getItemType to choose
 * this row's layout.
 */
package com.renranex.roar.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renranex.roar.fragment.RecommandFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BannerList implements Serializable, MultiItemEntity {
    private static final long serialVersionUID = 4397262329736822487L;
    /**
     * Starts as an empty list, so getBannerDataList returns non-null unless setBannerDataList is
     * given null.
     */
    private List<BannerData> bannerDataList = new ArrayList<>();

    public List<BannerData> getBannerDataList() {
        return bannerDataList;
    }

    @Override
    public int getItemType() {
        // Takes the view type from RecommandFragment, so this row and the adapter read the same
        // value.
        return RecommandFragment.getBANNER_TYPE();
    }

    public void setBannerDataList(List<BannerData> bannerDataList) {
        this.bannerDataList = bannerDataList;
    }
}
