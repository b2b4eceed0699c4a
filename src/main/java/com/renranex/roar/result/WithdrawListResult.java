/*
 * Holds a list of WithdrawData; getDataList replaces a null list with an empty one and stores it,
 * so later reads share that list.
 */
package com.renranex.roar.result;

import com.renranex.roar.entity.WithdrawData;

import java.util.ArrayList;
import java.util.List;

public class WithdrawListResult extends BaseResult {
    private List<WithdrawData> items;

    public List<WithdrawData> getDataList() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    public void setDataList(List<WithdrawData> items) {
        this.items = items;
    }
}
