/*
 * Holds a list of ConsumeDetailData whose getter replaces a null list with a new empty one before
 * returning it.
 */
package com.renranex.roar.result;

import com.renranex.roar.entity.ConsumeDetailData;

import java.util.ArrayList;
import java.util.List;

public class ConsumeDetailListResult extends BaseResult {

    private List<ConsumeDetailData> items;

    public List<ConsumeDetailData> getDataList() {
        if (items == null) items = new ArrayList<>();
        return items;
    }

    public void setDataList(List<ConsumeDetailData> items) {
        this.items = items;
    }
}
