/*
 * Pairs an int room-admin value with a boolean on-mic flag, each with a getter and setter.
 */
package com.renranex.roar.entity;

public class CloseState {
    
    /**
     * An int rather than a boolean, so callers compare its value instead of testing it directly.
     */
    private int isRoomAdmin;
    private boolean isOnMicFlag;

    public int getIsRoomAdmin() {
        return isRoomAdmin;
    }

    public boolean isOnMicFlag() {
        return isOnMicFlag;
    }

    public void setIsRoomAdmin(int isRoomAdmin) {
        this.isRoomAdmin = isRoomAdmin;
    }

    public void setOnMicFlag(boolean onMicFlag) {
        isOnMicFlag = onMicFlag;
    }
}
