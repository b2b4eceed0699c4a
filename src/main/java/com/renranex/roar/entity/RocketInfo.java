/*
 * Describes a room's rocket as parsed from keyed data: its level, the amounts toward the next
 * level, a detonation-ready flag, reward-period state with its level and countdown, and a
 * show-in-room flag. Each @SerializedName binds a snake-case key to a camelCase field. The
 * accessors only read and write, with no checks or derived values.
 */
package com.renranex.roar.entity;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

/**
 * State of a room's rocket: its level, progress to the next level and the reward period after it goes off.
 */
public class RocketInfo implements Serializable {
    /**
     * The key comes from the annotation, not from the field name, so a Java field can be renamed
     * without touching the data format. Removing an annotation would change its key.
     */
    @SerializedName("room_id")
    private int roomId;
    /**
     * level has no annotation, so its key is the field name itself.
     */
    private int level;
    @SerializedName("level_total_amount")
    private int levelTotalAmount;
    @SerializedName("level_upgrade_amount")
    private int levelUpgradeAmount;
    @SerializedName("ready_detonate")
    private boolean readyDetonate;
    /**
     * The field behind reward_period is spelled rewarderiod, and so are its accessors
     * isRewarderiod and setRewarderiod, so callers must use that spelling.
     */
    @SerializedName("reward_period")
    private boolean rewarderiod;
    @SerializedName("reward_period_level")
    private int rewardPeriodLevel;
    @SerializedName("reward_period_cd")
    private int rewardPeriodCd;
    @SerializedName("room_need_show")
    private boolean roomNeedShow;

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevelTotalAmount() {
        return levelTotalAmount;
    }

    public void setLevelTotalAmount(int levelTotalAmount) {
        this.levelTotalAmount = levelTotalAmount;
    }

    public int getLevelUpgradeAmount() {
        return levelUpgradeAmount;
    }

    public void setLevelUpgradeAmount(int levelUpgradeAmount) {
        this.levelUpgradeAmount = levelUpgradeAmount;
    }

    public boolean isReadyDetonate() {
        return readyDetonate;
    }

    public void setReadyDetonate(boolean readyDetonate) {
        this.readyDetonate = readyDetonate;
    }

    public boolean isRewarderiod() {
        return rewarderiod;
    }

    public void setRewarderiod(boolean rewarderiod) {
        this.rewarderiod = rewarderiod;
    }

    public int getRewardPeriodLevel() {
        return rewardPeriodLevel;
    }

    public void setRewardPeriodLevel(int rewardPeriodLevel) {
        this.rewardPeriodLevel = rewardPeriodLevel;
    }

    public int getRewardPeriodCd() {
        return rewardPeriodCd;
    }

    public void setRewardPeriodCd(int rewardPeriodCd) {
        this.rewardPeriodCd = rewardPeriodCd;
    }

    public boolean isRoomNeedShow() {
        return roomNeedShow;
    }

    public void setRoomNeedShow(boolean roomNeedShow) {
        this.roomNeedShow = roomNeedShow;
    }
}
