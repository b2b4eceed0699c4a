/*
 * Maps the JSON key "additionalProperties", not "items", onto a list of SimpleUserResult.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VipGroupUsersResult extends BaseResult {
    @SerializedName("additionalProperties")
    private List<SimpleUserResult> items;

    public List<SimpleUserResult> getItems() {
        return items;
    }

    public void setItems(List<SimpleUserResult> items) {
        this.items = items;
    }
}
