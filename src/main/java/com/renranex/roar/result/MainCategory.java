/*
 * Maps one category configuration: id, name, minimum and maximum counts, a UI type and the room
 * ids to show. It has no setters; Gson writes the fields reflectively.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MainCategory implements Serializable {

    private static final long serialVersionUID = 7849364293005640952L;

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    /**
     * Gson builds the object through the no-arg constructor, so these initializers run first. A
     * JSON payload lacking min_num, max_num or ui_type therefore leaves the value at 1.
     */
    @SerializedName("min_num")
    private int minNum = 1;

    @SerializedName("max_num")
    private int maxNum = 1;

    @SerializedName("ui_type")
    private int uiType = 1;

    /**
     * This is null when "room_ids" is missing, and the getter returns it unchanged.
     */
    @SerializedName("room_ids")
    private List<Integer> showRoomIds;

    public int getId() {
        return id;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public int getMinNum() {
        return minNum;
    }

    public String getName() {
        return name;
    }

    public List<Integer> getShowRoomIds() {
        return showRoomIds;
    }

    public int getUiType() {
        return uiType;
    }
}
