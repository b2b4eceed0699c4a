/*
 * Holds one user in a contribution ranking, with the amount given and the gap to the row above.
 * Gson maps room_info and gap_count onto camel-case fields through annotations; the other keys
 * match their fields as named. Serializing this object succeeds only if Level and RoomInfo are
 * Serializable too.
 */
package com.renranex.roar.entity;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

/**
 * A user in a contribution ranking, with the amount given and the gap to the one above.
 */
public class RankUserInfo implements Serializable {
    private int id;
    private String nickname;
    private String avatar;
    /**
     * A nested object; it stays null when the reply has no level.
     */
    private Level level;
    @SerializedName("room_info")
    private RoomInfo roomInfo;
    /**
     * Total and gap are long, so amounts past the int range still fit.
     */
    private long total;
    @SerializedName("gap_count")
    private long gapCount;
    private String nobility_icon_url;
    private int pretty_no;
    private int frame_id;
    /**
     * Reads false until set; its getter is isOwn_week_card.
     */
    private boolean own_week_card;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Level getLevel() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getGapCount() {
        return gapCount;
    }

    public void setGapCount(long gapCount) {
        this.gapCount = gapCount;
    }

    public String getNobility_icon_url() {
        return nobility_icon_url;
    }

    public void setNobility_icon_url(String nobility_icon_url) {
        this.nobility_icon_url = nobility_icon_url;
    }

    public int getPretty_no() {
        return pretty_no;
    }

    public void setPretty_no(int pretty_no) {
        this.pretty_no = pretty_no;
    }

    public int getFrame_id() {
        return frame_id;
    }

    public void setFrame_id(int frame_id) {
        this.frame_id = frame_id;
    }

    public boolean isOwn_week_card() {
        return own_week_card;
    }

    public void setOwn_week_card(boolean own_week_card) {
        this.own_week_card = own_week_card;
    }
}
