/*
 * Holds one page of recommended rooms as RoomData entries, with page, size, total and total_page,
 * all ints. Every field is read by its own name from the reply.
 */
package com.renranex.roar.result;

import java.util.List;
import java.io.Serializable;
import com.renranex.roar.entity.RoomData;

/**
 * One page of the rooms recommended for the user.
 */
public class RecommRoomForYouListResult extends BaseResult implements Serializable {
    /**
     * items stays null when the reply omits the key.
     */
    private List<RoomData> items;
    private int page;
    /**
     * size is read from the size key and is separate from items.size(); nothing here checks that
     * the two agree.
     */
    private int size;
    private int total;
    private int total_page;
    /**
     * A recommended room.
     */
    public static class RecommRoomForYouListItems extends RoomData implements Serializable {
    }

    public List<RoomData> getItems() {
        return items;
    }

    public void setItems(List<RoomData> items) {
        this.items = items;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }
}
