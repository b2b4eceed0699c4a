/*
 * Holds one level record: icon and title strings, an int level number, and two long experience
 * counts, level_total_exp and level_upgrade_exp. The accessors store and return values unchanged.
 * Nothing checks that the counts are non-negative or consistent with each other.
 */
package com.renranex.roar.entity;

import java.io.Serializable;

public class Level implements Serializable {

    private String icon;
    private int level;
    /**
     * Declared long, so counts above the int limit of 2,147,483,647 still fit.
     */
    private long level_total_exp;
    private long level_upgrade_exp;
    private String title;

    public String getIcon() {
        return icon;
    }

    public int getLevel() {
        return level;
    }

    public long getLevel_total_exp() {
        return level_total_exp;
    }

    public long getLevel_upgrade_exp() {
        return level_upgrade_exp;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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

    public void setTitle(String title) {
        this.title = title;
    }
}
