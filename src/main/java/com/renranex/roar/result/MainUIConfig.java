/*
 * Maps the main screen UI configuration: a category list, a hot-section UI type and the hot-list
 * length. Missing values keep their defaults, and the category getter never returns null.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MainUIConfig implements Serializable {

    private static final long serialVersionUID = -2326702748243272885L;

    @SerializedName("category")
    private List<MainCategory> category;

    @SerializedName("hot_ui_type")
    private int hotUIType = 1;

    /**
     * When "hot_list_max" is absent the value stays 20, since the initializer runs before Gson
     * reads the payload.
     */
    @SerializedName("hot_list_max")
    private int hotRoomNums = 20;

    public List<MainCategory> getCategory() {
        // A lazily created empty list is stored, so callers can iterate it without a null check.
        if (null == category) category = new ArrayList<>();
        return category;
    }

    public int getHotRoomNums() {
        return hotRoomNums;
    }

    public int getHotUIType() {
        return hotUIType;
    }
}
