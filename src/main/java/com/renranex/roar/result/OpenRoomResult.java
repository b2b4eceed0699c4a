/*
 * Reply to opening a room that carries the room's numeric id; room_id stays 0 when the reply omits
 * it.
 */
package com.renranex.roar.result;

import java.io.Serializable;

/**
 * The reply to opening a room.
 */
public class OpenRoomResult extends BaseResult implements Serializable {
    private int room_id;

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }
}
