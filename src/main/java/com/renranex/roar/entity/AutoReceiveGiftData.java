/*
 * Holds an auto-received gift payload that Gson fills from JSON: the rocket room name, the reward
 * room name and a list of rewards, each a RewardData. Every field carries @SerializedName, which
 * maps a snake_case JSON key onto a camelCase field, so renaming a Java field keeps the mapping
 * but editing an annotation string changes which key is read. Keys absent from the JSON leave Java
 * defaults: null for strings and the list, zero for numbers.
 */
package com.renranex.roar.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 自动收礼
 */
public class AutoReceiveGiftData implements Serializable {

    /**
     * Null when reward_list is missing from the JSON, so check it before iterating.
     */
    @SerializedName("reward_list")
    private List<RewardData> rewardList;

    @SerializedName("rocket_name")
    private String rocketName;  //火箭房房间名

    @SerializedName("room_name")
    private String roomName; //奖励房间名

    public List<RewardData> getRewardList() {
        return rewardList;
    }

    public String getRocketName() {
        return rocketName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRewardList(List<RewardData> rewardList) {
        this.rewardList = rewardList;
    }

    public void setRocketName(String rocketName) {
        this.rocketName = rocketName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    /**
     * Declared as an inner, non-static class, so building one by hand needs an enclosing
     * AutoReceiveGiftData instance, as in outer.new RewardData().
     */
    public class RewardData implements Serializable {

        /**
         * award_id and id are separate int fields; each reads 0 when its key is absent.
         */
        @SerializedName("award_id")
        private int awardId;
        @SerializedName("desc")
        private String desc;
        @SerializedName("id")
        private int id;
        @SerializedName("num")
        private int num;
        @SerializedName("pic_url")
        private String picUrl;
        @SerializedName("pretty_no_type")
        private String prettyNoType;
        /**
         * Kept as a double, so a fractional price such as 9.9 keeps its fraction instead of being
         * cut to 9.
         */
        @SerializedName("price")
        private double price;
        @SerializedName("type")
        private String type;

        public int getAwardId() {
            return awardId;
        }

        public String getDesc() {
            return desc;
        }

        public int getId() {
            return id;
        }

        public int getNum() {
            return num;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getPrettyNoType() {
            return prettyNoType;
        }

        public double getPrice() {
            return price;
        }

        public String getType() {
            return type;
        }

        public void setAwardId(int awardId) {
            this.awardId = awardId;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setPrettyNoType(String prettyNoType) {
            this.prettyNoType = prettyNoType;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setType(String type) {
            this.type = type;
        }
    }


}
