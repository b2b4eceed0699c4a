package com.renranex.roar.result;

import java.io.Serializable;

/**
 * The spy-game room the user is playing in (0 = none).
 */
public class SpyUserGamingRoomResult extends BaseResult implements Serializable {
    private int room_id;

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }
}
