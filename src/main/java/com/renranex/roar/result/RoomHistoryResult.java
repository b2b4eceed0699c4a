package com.renranex.roar.result;

import java.util.List;
import java.io.Serializable;

/**
 * The room's recent messages, each a JSON string.
 */
public class RoomHistoryResult extends BaseResult implements Serializable {
    private List<String> items;

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }
}
