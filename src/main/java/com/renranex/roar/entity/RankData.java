/*
 * Holds one ranking row for a user or room. Gson maps the JSON key room_id onto roomId through the
 * annotation. The other fields are named in snake case, so they match their keys as they stand.
 */
package com.renranex.roar.entity;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

/**
 * One row of a user or room ranking.
 */
public class RankData implements Serializable {
    private int user_id;
    /**
     * The only renamed field; its accessors are getRoomId and setRoomId.
     */
    @SerializedName("room_id")
    private int roomId;
    /**
     * An Integer rather than an int, so an unset value stays null and differs from room 0.
     */
    private Integer curr_room_id;
    private String nickname;
    private String avatar;
    private String title;
    private String cover;
    private int level;
    private int frame_id;
    /**
     * Score and gap are long, so totals past the int range still fit.
     */
    private long score;
    private long gap_count;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public Integer getCurr_room_id() {
        return curr_room_id;
    }

    public void setCurr_room_id(Integer curr_room_id) {
        this.curr_room_id = curr_room_id;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getFrame_id() {
        return frame_id;
    }

    public void setFrame_id(int frame_id) {
        this.frame_id = frame_id;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public long getGap_count() {
        return gap_count;
    }

    public void setGap_count(long gap_count) {
        this.gap_count = gap_count;
    }
}
