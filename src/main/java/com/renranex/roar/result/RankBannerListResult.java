/*
 * A serializable list holder for RankBannerData. It does not extend BaseResult, and its getter
 * substitutes an empty list for null.
 */
package com.renranex.roar.result;

import com.renranex.roar.entity.RankBannerData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RankBannerListResult implements Serializable {

    /**
     * This is kept fixed so stored rank banner lists, for example inside a cached main-screen
     * bundle, can be read back.
     */
    private static final long serialVersionUID = -1396912177024935467L;

    private List<RankBannerData> items;

    public List<RankBannerData> getDataList() {
        if (null == items) items = new ArrayList<>();
        return items;
    }

    public void setDataList(List<RankBannerData> items) {
        this.items = items;
    }

}
