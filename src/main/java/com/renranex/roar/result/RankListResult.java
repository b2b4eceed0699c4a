/*
 * A BaseResult list of RankData that also implements MultiItemEntity from the
 * BaseRecyclerViewAdapterHelper library, so it can be an adapter item. getItemType always returns
 * 0, so it maps to a single view type.
 */
package com.renranex.roar.result;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renranex.roar.entity.RankData;

import java.util.ArrayList;
import java.util.List;

public class RankListResult extends BaseResult implements MultiItemEntity {

    private List<RankData> items;

    /**
     * The list is created lazily and kept, so callers never receive null.
     */
    public List<RankData> getDataList() {
        if (null == items) items = new ArrayList<>();
        return items;
    }

    public void setDataList(List<RankData> items) {
        this.items = items;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
