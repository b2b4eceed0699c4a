/*
 * Avatar frame list response: an optional BubbleBanner plus FrameData items from the key items.
 */
package com.renranex.roar.result;

import com.renranex.roar.entity.FrameData;

import java.util.ArrayList;
import java.util.List;

/**
 * 头像装扮列表的结果
 */
public class FrameListResult extends BaseResult {


    private BubbleBanner banner;
    private List<FrameData> items;

    public BubbleBanner getBanner() {
        return banner;
    }

    /**
     * Never returns null: a missing list is replaced by an empty ArrayList kept in items, so later
     * additions stick.
     */
    public List<FrameData> getDataList() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    public void setBanner(BubbleBanner banner) {
        this.banner = banner;
    }

    public void setDataList(List<FrameData> dataList) {
        this.items = dataList;
    }

}
