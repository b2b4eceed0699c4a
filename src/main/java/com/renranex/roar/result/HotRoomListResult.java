/*
 * Exposes the reply's items array as a list of RoomData named dataList, linked to the key by
 * SerializedName. The list is null when the key is missing.
 */
package com.renranex.roar.result;

import java.util.List;
import java.io.Serializable;
import com.google.gson.annotations.SerializedName;
import com.renranex.roar.entity.RoomData;

/**
 * The hot rooms.
 */
public class HotRoomListResult extends BaseResult implements Serializable {
    @SerializedName("items")
    private List<RoomData> dataList;

    public List<RoomData> getDataList() {
        return dataList;
    }

    public void setDataList(List<RoomData> dataList) {
        this.dataList = dataList;
    }
}
