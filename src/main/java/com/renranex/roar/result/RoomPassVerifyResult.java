package com.renranex.roar.result;

import java.io.Serializable;

/**
 * The reply to a room password: result is true when the password opens the room.
 */
public class RoomPassVerifyResult extends BaseResult implements Serializable {
    private boolean result;

    public boolean getResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    /** Same as {@link #getResult()}. */
    public boolean isPass() {
        return result;
    }
}
