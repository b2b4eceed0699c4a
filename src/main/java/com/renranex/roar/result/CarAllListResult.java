/*
 * Holds a list of CarItem with a null-safe getter and a lookup by id.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;
import com.renranex.roar.entity.CarItem;

import java.util.ArrayList;
import java.util.List;

public class CarAllListResult extends BaseResult {
    @SerializedName("items")
    private List<CarItem> items;

    /**
     * Linear scan of the stored items that returns the first CarItem whose getId() equals id, or
     * null when none does.
     */
    public CarItem getCarItemWithID(int id){
        for(CarItem carItem : items){
            if(carItem.getId()==id){
                return carItem;
            }
        }
        return null;
    }

    public List<CarItem> getDataList() {
        if (items == null) items = new ArrayList<CarItem>();
        return items;
    }

    public void setDataList(List<CarItem> items) {
        this.items = items;
    }
}
