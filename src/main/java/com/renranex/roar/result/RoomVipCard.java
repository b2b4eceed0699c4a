/*
 * Serializable record of one card entry. Gson fills the room, coin and timing fields from
 * snake_case keys, and getDurationUnit turns the raw unit code into a display label instead of
 * returning it. Every other accessor passes its field through unchanged.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RoomVipCard implements Serializable {
    private static final long serialVersionUID = -5521933657067073253L;
    private VIPCardInfo cardInfo;
    @SerializedName("duration_unit")
    private String durationUnit;
    @SerializedName("live")
    private boolean live;
    @SerializedName("remain_duration")
    private int remainDuration;
    @SerializedName("room_cover")
    private String room_cover;
    @SerializedName("room_id")
    private int room_id;
    @SerializedName("room_title")
    private String room_title;
    @SerializedName("send_coins")
    private int sendCoins;
    @SerializedName("time")
    private String time;
    @SerializedName("vip_card_id")
    private int vip_card_id;

    public VIPCardInfo getCardInfo() {
        return cardInfo;
    }

    /**
     * Maps the stored code to a label: "DAY" gives 天 and "HOUR" gives 小时. Anything else, including
     * null or an unexpected code such as "WEEK", falls through to 分钟. Calling equals on the
     * literal keeps null from throwing. Because the raw code is never returned, passing this
     * result back to setDurationUnit stores a label, which the next call then reads as 分钟.
     */
    public String getDurationUnit() {
        if ("DAY".equals(durationUnit)) {
            return "天";
        }else if("HOUR".equals(durationUnit))
        {
            return "小时";
        }else {
            return "分钟";
        }
    }

    public int getRemainDuration() {
        return remainDuration;
    }

    public String getRoom_cover() {
        return room_cover;
    }

    public int getRoom_id() {
        return room_id;
    }

    public String getRoom_title() {
        return room_title;
    }

    public int getSendCoins() {
        return sendCoins;
    }

    public String getTime() {
        return time;
    }

    public int getVip_card_id() {
        return vip_card_id;
    }

    public boolean isLive() {
        return live;
    }

    public void setCardInfo(VIPCardInfo cardInfo) {
        this.cardInfo = cardInfo;
    }

    public void setDurationUnit(String durationUnit) {
        this.durationUnit = durationUnit;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public void setRemainDuration(int remainDuration) {
        this.remainDuration = remainDuration;
    }

    public void setRoom_cover(String room_cover) {
        this.room_cover = room_cover;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public void setRoom_title(String room_title) {
        this.room_title = room_title;
    }

    public void setSendCoins(int sendCoins) {
        this.sendCoins = sendCoins;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setVip_card_id(int vip_card_id) {
        this.vip_card_id = vip_card_id;
    }
}
