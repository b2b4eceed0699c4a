/*
 * Holds a room's level as a String alongside two long experience figures, read from level,
 * level_upgrade_exp and level_total_exp. Unlike the other result classes here, it implements
 * Serializable directly rather than extending BaseResult.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RoomLevel implements Serializable {
    @SerializedName("level")
    private String level;
    /**
     * Both experience figures are long, so large totals fit without int overflow. A missing key
     * reads as 0.
     */
    @SerializedName("level_upgrade_exp")
    private long level_upgrade_exp;
    @SerializedName("level_total_exp")
    private long level_total_exp;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public long getLevel_upgrade_exp() {
        return level_upgrade_exp;
    }

    public void setLevel_upgrade_exp(long level_upgrade_exp) {
        this.level_upgrade_exp = level_upgrade_exp;
    }

    public long getLevel_total_exp() {
        return level_total_exp;
    }

    public void setLevel_total_exp(long level_total_exp) {
        this.level_total_exp = level_total_exp;
    }
}
