/*
 * Holds one page of a room search. Gson binds the "items" array to RoomData entries and copies
 * page, size, total and total_page as sent.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;
import com.renranex.roar.entity.RoomData;

import java.util.List;

public class SearchRoomResult extends BaseResult {

    @SerializedName("page")
    private int page;

    @SerializedName("items")
    private List<RoomData> roomList;

    @SerializedName("size")
    private int size;
    /**
     * A long, unlike the other counters, so a match count above Integer.MAX_VALUE still fits.
     */
    @SerializedName("total")
    private long total;
    /**
     * Taken from the response, not computed here from total and size, so the three are never
     * checked against each other.
     */
    @SerializedName("total_page")
    private int total_page;

    public int getPage() {
        return page;
    }

    public List<RoomData> getRoomList() {
        return roomList;
    }

    public int getSize() {
        return size;
    }

    public long getTotal() {
        return total;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRoomList(List<RoomData> roomList) {
        this.roomList = roomList;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }
}
