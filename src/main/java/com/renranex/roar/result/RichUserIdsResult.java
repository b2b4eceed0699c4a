package com.renranex.roar.result;

import java.util.List;
import java.io.Serializable;

/**
 * The ids of the rich users in the room.
 */
public class RichUserIdsResult extends BaseResult implements Serializable {
    private List<Integer> items;

    public List<Integer> getItems() {
        return items;
    }

    public void setItems(List<Integer> items) {
        this.items = items;
    }
}
