/*
 * Pairs a display name with an int resid. The fields are public, so the getters and setters are
 * just another way to reach the same values.
 */
package com.renranex.roar.entity;

import java.io.Serializable;

public class MoreActionItem implements Serializable {
    public String name;
    public int resid;

    public String getName() {
        return name;
    }

    public int getResid() {
        return resid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResid(int resid) {
        this.resid = resid;
    }
}
