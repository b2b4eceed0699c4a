package com.renranex.roar.result;

import java.io.Serializable;

/**
 * The reply to a room password.
 */
public class RoomPassVerifyResult extends BaseResult implements Serializable {
    private boolean pass;

    public boolean isPass() {
        return pass;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }
}
