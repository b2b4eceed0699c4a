package com.renranex.roar.result;

import java.io.Serializable;

/**
 * State of the lottery machine: whether the double draw is on and the seconds left.
 */
public class SlotStatusResult extends BaseResult implements Serializable {
    private boolean status;
    private int time;

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
