/*
 * Represents one user entry read from JSON: profile strings, numeric ids, sex and a total, plus
 * nested Address, Level and RoomInfo objects. Most fields bind by their own names. room_info maps
 * onto roomInfo, and three fields repeat their own name in @SerializedName. getRoomInfo is the
 * only accessor with behaviour: it replaces a missing room with an empty RoomInfo and keeps it, so
 * callers never get null there. Address and level can still be null.
 */
package com.renranex.roar.entity;

import com.google.gson.annotations.SerializedName;
import com.renranex.roar.result.Address;

import java.io.Serializable;

public class OnlineUserInfo implements Serializable {
    private Address address;
    private String avatar;
    private String birthday;
    private int frame_id;
    private int id;
    private String identity;
    private Level level;
    private String nickname;
    /**
     * The annotation repeats the field name, which pins the key to nobility_icon_url even if the
     * Gson instance uses a naming policy that would otherwise rename it. The same holds for
     * own_week_card and shadow_user.
     */
    @SerializedName("nobility_icon_url")
    private String nobility_icon_url;
    @SerializedName("own_week_card")
    private boolean own_week_card;
    private int pretty_no;
    /**
     * The JSON key room_info fills the camel-case field roomInfo.
     */
    @SerializedName("room_info")
    private RoomInfo roomInfo;
    private int sex;
    @SerializedName("shadow_user")
    private boolean shadow_user;
    private int total;


    public Address getAddress() {
        return address;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getFrame_id() {
        return frame_id;
    }

    public int getId() {
        return id;
    }

    public String getIdentity() {
        return identity;
    }

    public Level getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNobility_icon_url() {
        return nobility_icon_url;
    }

    public int getPretty_no() {
        return pretty_no;
    }

    public RoomInfo getRoomInfo() {
        // The fresh RoomInfo is stored as well as returned, so repeated calls and later edits act
        // on the same object. setRoomInfo(null) lets the next call create another one.
        if (roomInfo == null) {
            roomInfo = new RoomInfo();
        }

        return roomInfo;
    }

    public int getSex() {
        return sex;
    }

    public int getTotal() {
        return total;
    }

    public boolean isOwn_week_card() {
        return own_week_card;
    }

    public boolean isShadow_user() {
        return shadow_user;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setFrame_id(int frame_id) {
        this.frame_id = frame_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNobility_icon_url(String nobility_icon_url) {
        this.nobility_icon_url = nobility_icon_url;
    }

    public void setOwn_week_card(boolean own_week_card) {
        this.own_week_card = own_week_card;
    }

    public void setPretty_no(int pretty_no) {
        this.pretty_no = pretty_no;
    }

    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setShadow_user(boolean shadow_user) {
        this.shadow_user = shadow_user;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
