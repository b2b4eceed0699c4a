/*
 * Holds a snapshot of a spy game as Gson reads it. It has a flag for whether a game is running,
 * the shared game info and this player's own data, each from its own nested object, plus the list
 * of players. GameInfo carries round, stage, remaining stage time, civilian and spy counts and the
 * speaking seat. SelfData carries this player's status, words and the user ids they may vote for.
 * Both nested types are Serializable like the outer class.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 游戏状态
 */

public class SpyGameStateResult extends BaseResult implements Serializable {
    /**
     * Fixed so older serialized copies still read after compatible class changes; the same number
     * in SummonMsgListResult is harmless, as it is only compared within one class.
     */
    private static final long serialVersionUID = 2078130930078277283L;

    public List<GameUser> getPlayerUsers() {
        return playerUsers;
    }

    public void setPlayerUsers(List<GameUser> playerUsers) {
        this.playerUsers = playerUsers;
    }
    public boolean isGaming() {
        return gaming;
    }

    public void setGaming(boolean gaming) {
        this.gaming = gaming;
    }

    public SpyGameStateResult.GameInfo getInfo() {
        return info;
    }

    public void setInfo(SpyGameStateResult.GameInfo info) {
        this.info = info;
    }



    /**
     * Reads the field filled from the self_data key; null when the reply has none.
     */
    public SpyGameStateResult.SelfData getmSelfData() {
        return mSelfData;
    }

    public void setmSelfData(SpyGameStateResult.SelfData mSelfData) {
        this.mSelfData = mSelfData;
    }

    public static class GameInfo implements Serializable {
        @SerializedName("round")
        private int round; //局数
        @SerializedName("stage")
        private String stage; //阶段
        /**
         * An int with no unit given here; 0 when the key is absent.
         */
        @SerializedName("stage_countdown")
        private int stage_countdown;//阶段剩余时间
        @SerializedName("civilian_count")
        private int civilian_count; //平民数
        @SerializedName("spy_count")
        private int spy_count;      //卧底数
        @SerializedName("speaking_player_no")
        private int speaking_player_no; //当前说话人的序号



        public int getRound() {
            return round;
        }

        public void setRound(int round) {
            this.round = round;
        }

        public String getStage() {
            return stage;
        }

        public void setStage(String stage) {
            this.stage = stage;
        }

        public int getStage_countdown() {
            return stage_countdown;
        }

        public void setStage_countdown(int stage_countdown) {
            this.stage_countdown = stage_countdown;
        }

        public int getCivilian_count() {
            return civilian_count;
        }

        public void setCivilian_count(int civilian_count) {
            this.civilian_count = civilian_count;
        }

        public int getSpy_count() {
            return spy_count;
        }

        public void setSpy_count(int spy_count) {
            this.spy_count = spy_count;
        }

        public int getSpeaking_player_no() {
            return speaking_player_no;
        }

        public void setSpeaking_player_no(int speaking_player_no) {
            this.speaking_player_no = speaking_player_no;
        }
    }


    public static class SelfData implements Serializable
    {
        /**
         * Unannotated, so these two come from keys named status and words.
         */
        private String status;
        private String words;
        /**
         * Null, not empty, when the key is absent.
         */
        @SerializedName("can_vote_user_ids")
        private List<Integer> can_vote_user_ids;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
        }

        public List<Integer> getCan_vote_user_ids() {
            return can_vote_user_ids;
        }

        public void setCan_vote_user_ids(List<Integer> can_vote_user_ids) {
            this.can_vote_user_ids = can_vote_user_ids;
        }
    }

    /**
     * The fields sit below the accessors; Gson maps by name and annotation, so their place in the
     * class does not matter.
     */
    @SerializedName("info")
    private SpyGameStateResult.GameInfo info;

    @SerializedName("self_data")
    private SelfData mSelfData;

    /**
     * False when the key is absent.
     */
    @SerializedName("gaming")
    private boolean gaming; //是否在游戏中

    @SerializedName("player_users")
    private List<GameUser> playerUsers;

}
