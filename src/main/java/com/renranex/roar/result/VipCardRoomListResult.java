package com.renranex.roar.result;

import java.util.List;
import java.io.Serializable;
import com.google.gson.annotations.SerializedName;
import com.renranex.roar.entity.RoomData;

/**
 * The rooms where the user holds a VIP card.
 */
public class VipCardRoomListResult extends BaseResult implements Serializable {
    @SerializedName("items")
    private List<RoomData> dataList = new java.util.ArrayList<>();

    public List<RoomData> getDataList() {
        return dataList;
    }

    public void setDataList(List<RoomData> dataList) {
        this.dataList = dataList;
    }
}
