/*
 * Holds a reply's award list from the JSON key items; getDataList stores and returns an empty list
 * when none arrived, so callers never get null.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;
import com.renranex.roar.entity.AwardData;

import java.util.ArrayList;
import java.util.List;

public class SlotAwardResult extends BaseResult {

    @SerializedName("items")
    private List<AwardData> items;

    public List<AwardData> getDataList() {
        if(items == null) {
            items = new ArrayList<AwardData>();
        }
        return items;
    }

    public void setDataList(List<AwardData> list) {
        items = list;
    }
}
