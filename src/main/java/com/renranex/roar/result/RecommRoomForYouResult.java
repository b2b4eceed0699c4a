/*
 * Holds a single recommended room as an id and a title, read from the room_id and title keys. An
 * absent key leaves room_id at 0 and title null.
 */
package com.renranex.roar.result;

import java.io.Serializable;

/**
 * The room recommended to the user right now.
 */
public class RecommRoomForYouResult extends BaseResult implements Serializable {
    private int room_id;
    private String title;

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
