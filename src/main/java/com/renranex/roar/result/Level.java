/*
 * Maps a user level record from JSON: the level number plus total and upgrade experience values
 * read from snake_case keys. It has only plain getters and setters and does no calculation between
 * the numbers.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Level implements Serializable {
    /**
     * This is kept fixed so that serialized Level objects stay readable.
     */
    private static final long serialVersionUID = -6166969353782292994L;

    @SerializedName("level")
    private int level;

    /**
     * The field names copy the JSON style, which is why the generated getter and setter names
     * contain underscores.
     */
    @SerializedName("level_total_exp")
    private long level_total_exp;

    @SerializedName("level_upgrade_exp")
    private long level_upgrade_exp;

    public int getLevel() {
        return level;
    }

    public long getLevel_total_exp() {
        return level_total_exp;
    }

    public long getLevel_upgrade_exp() {
        return level_upgrade_exp;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevel_total_exp(long level_total_exp) {
        this.level_total_exp = level_total_exp;
    }

    public void setLevel_upgrade_exp(long level_upgrade_exp) {
        this.level_upgrade_exp = level_upgrade_exp;
    }
}
