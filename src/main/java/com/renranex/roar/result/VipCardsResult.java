package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VipCardsResult extends BaseResult {
    @SerializedName("items")
    private List<VIPCardInfo> items;

    public List<VIPCardInfo> getItems() {
        return items;
    }

    public void setItems(List<VIPCardInfo> items) {
        this.items = items;
    }

    /**
     * Returns the first card whose id matches. It returns null when the list is missing, empty or
     * has no match.
     */
    public VIPCardInfo getVipInfoFromId(int id) {
        if(items == null || items.isEmpty()){
            return null;
        }

        for (VIPCardInfo i: items) {
            if(i.getId() == id){
                return i;
            }
        }

        return null;
    }
}
