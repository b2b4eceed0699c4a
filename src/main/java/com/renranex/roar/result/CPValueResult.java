package com.renranex.roar.result;

import java.io.Serializable;

/**
 * The CP value between two users.
 */
public class CPValueResult extends BaseResult implements Serializable {
    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
