/*
 * Carries a list of RoomData read from the JSON key items; getDataList replaces a missing list
 * with an empty one it stores, so callers never receive null.
 */
package com.renranex.roar.result;

import com.renranex.roar.entity.RoomData;

import java.util.ArrayList;
import java.util.List;

public class FavRoomListResult extends BaseResult {

    private static final long serialVersionUID = 7813173236813828502L;
    private List<RoomData> items;
    
    public List<RoomData> getDataList() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    public void setDataList(List<RoomData> dataList) {
        this.items = dataList;
    }
}
