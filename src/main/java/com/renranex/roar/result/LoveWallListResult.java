/*
 * A BaseResult wrapping a list of LoveWallData items.
 */
package com.renranex.roar.result;

import com.renranex.roar.entity.LoveWallData;

import java.util.ArrayList;
import java.util.List;

public class LoveWallListResult extends BaseResult {

    List<LoveWallData> items;

    public List<LoveWallData> getDataList() {
        // The empty list is created once and kept, so getDataList never returns null and items
        // added to it persist.
        if (null == items) items = new ArrayList<>();
        return items;
    }

    public void setDataList(List<LoveWallData> items) {
        this.items = items;
    }
}
