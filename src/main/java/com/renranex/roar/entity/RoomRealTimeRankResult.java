/*
 * Carries a room's live ranking position and its gap to the room above as two strings, on top of
 * BaseResult.
 */
package com.renranex.roar.entity;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;
import com.renranex.roar.result.BaseResult;

/**
 * The room's place in the live ranking and its distance to the room above.
 */
public class RoomRealTimeRankResult extends BaseResult implements Serializable {
    /**
     * Both values are strings, so any numeric use needs parsing, and parsing fails on a
     * non-numeric value.
     */
    @SerializedName("score_rank")
    private String scoreRank;
    @SerializedName("score_distance")
    private String scoreDistance;

    public String getScoreRank() {
        return scoreRank;
    }

    public void setScoreRank(String scoreRank) {
        this.scoreRank = scoreRank;
    }

    public String getScoreDistance() {
        return scoreDistance;
    }

    public void setScoreDistance(String scoreDistance) {
        this.scoreDistance = scoreDistance;
    }
}
