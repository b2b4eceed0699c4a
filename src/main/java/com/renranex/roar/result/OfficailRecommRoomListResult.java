/*
 * A BaseResult carrying hot and latest room lists, both with getters that never return null.
 * getHot_rooms also stamps each room with its list position through setSortIndex, so the index
 * matches the current order.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;
import com.renranex.roar.entity.RoomData;

import java.util.ArrayList;
import java.util.List;

public class OfficailRecommRoomListResult extends BaseResult {

    private static final long serialVersionUID = 7215899840866632926L;

    @SerializedName("hot_rooms")
    private List<RoomData> hot_rooms;

    @SerializedName("latest_rooms")
    private List<RoomData> latest_rooms;

    public List<RoomData> getHot_rooms() {
        if (null ==  hot_rooms) hot_rooms = new ArrayList<>();
        // The renumbering runs on every call. After the list is reordered or replaced, the next
        // call fixes the indexes: three rooms get 0, 1 and 2 in list order.
        sortData();
        return hot_rooms;
    }

    public List<RoomData> getLatest_rooms() {
        if (null == latest_rooms) latest_rooms = new ArrayList<>();
        return latest_rooms;
    }

    public void setHot_rooms(List<RoomData> hot_rooms) {
        this.hot_rooms = hot_rooms;
    }

    public void setLatest_rooms(List<RoomData> latest_rooms) {
        this.latest_rooms = latest_rooms;
    }

    /**
     * Only hot_rooms is numbered here; rooms in latest_rooms keep whatever sort index they already
     * had.
     */
    private void sortData() {
        if (null != hot_rooms) {
            for (int i = 0; i < hot_rooms.size(); i++) {
                hot_rooms.get(i).setSortIndex(i);
            }
        }
    }
}
