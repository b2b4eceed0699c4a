/*
 * Holds three on/off flags bound by @SerializedName to the upper-case keys
 * FINISH_APPRENTICE_ONLINE, NEW_USER_ONLINE and UNFINISH_APPRENTICE_ONLINE, each with an is-getter
 * and a setter. The flags are primitive booleans, so a key missing from the JSON leaves its flag
 * false rather than null.
 */
package com.renranex.roar.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MasterNotifyData implements Serializable{
    @SerializedName("FINISH_APPRENTICE_ONLINE")
    private boolean finishApprenticeOnline;
    @SerializedName("NEW_USER_ONLINE")
    private boolean newUserOnline;
    @SerializedName("UNFINISH_APPRENTICE_ONLINE")
    private boolean unfinishApprenticeOnline;

    public boolean isFinishApprenticeOnline() {
        return finishApprenticeOnline;
    }

    public boolean isNewUserOnline() {
        return newUserOnline;
    }

    public boolean isUnfinishApprenticeOnline() {
        return unfinishApprenticeOnline;
    }

    public void setFinishApprenticeOnline(boolean finishApprenticeOnline) {
        this.finishApprenticeOnline = finishApprenticeOnline;
    }

    public void setNewUserOnline(boolean newUserOnline) {
        this.newUserOnline = newUserOnline;
    }

    public void setUnfinishApprenticeOnline(boolean unfinishApprenticeOnline) {
        this.unfinishApprenticeOnline = unfinishApprenticeOnline;
    }
}
