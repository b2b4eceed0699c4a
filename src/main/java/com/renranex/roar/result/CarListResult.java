/*
 * Holds a list of CarData; getDataList swaps a null list for a new empty one, so callers never get
 * null.
 */
package com.renranex.roar.result;

import com.renranex.roar.entity.CarData;

import java.util.ArrayList;
import java.util.List;

public class CarListResult extends BaseResult {
    private List<CarData> items;

    public List<CarData> getDataList() {
        if (items == null) items = new ArrayList<>();
        return items;
    }

    public void setDataList(List<CarData> items) {
        this.items = items;
    }
}
