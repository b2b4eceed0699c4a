/*
 * Wraps the list of users on a room's microphones in a BaseResult response, under the key items.
 */
package com.renranex.roar.entity;

import java.util.List;
import java.io.Serializable;
import com.renranex.roar.result.BaseResult;
import com.renranex.roar.result.SimpleUserResult;

/**
 * The users on the microphones of a room.
 */
public class RoomOnMicUserResult extends BaseResult implements Serializable {
    /**
     * items is null, not empty, when the response lacks it.
     */
    private List<SimpleUserResult> items;

    public List<SimpleUserResult> getItems() {
        return items;
    }

    public void setItems(List<SimpleUserResult> items) {
        this.items = items;
    }
}
