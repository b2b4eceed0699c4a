/*
 * Holds the user's standing in one room as a Serializable bean with plain accessors: an identity
 * string, a Level, a rank, a VIP card id and the room's game type. It also holds three
 * restrictions, two of them kept as a boolean flag plus a long time. Flags and times are separate
 * fields that nothing here keeps in step, so reading one tells nothing certain about the other.
 */
package com.renranex.roar.entity;

import com.renranex.roar.result.VIPCardInfo;

import java.io.Serializable;

/**
 * The user's standing in a room: role, level, VIP card and any ban or kick in force.
 */
public class RoomInfo implements Serializable {
    /**
     * shutup_cd is an int, while shutup_time, fuck_off_time and kick_time are longs, so arithmetic
     * that mixes them widens to long.
     */
    private int shutup_cd;

    private int id;
    private String title;
    /**
     * identity is a free string and null when absent; nothing here checks its values.
     */
    private String identity;
    private Level level;
    private int rank;
    private int vip_card_id;
    /**
     * room_game_type is plain text, unlike the GameData object that RoomData uses.
     */
    private String room_game_type;
    private boolean shutup;
    private long shutup_time;
    private boolean fuck_off;
    private long fuck_off_time;
    /**
     * kick_time has no matching boolean, unlike the other two restrictions.
     */
    private long kick_time;
    /** True while the user sits on a mic seat in the room. */
    private boolean chating;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public Level getLevel() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getVip_card_id() {
        return vip_card_id;
    }

    public void setVip_card_id(int vip_card_id) {
        this.vip_card_id = vip_card_id;
    }

    public String getRoom_game_type() {
        return room_game_type;
    }

    public void setRoom_game_type(String room_game_type) {
        this.room_game_type = room_game_type;
    }

    public boolean isShutup() {
        return shutup;
    }

    public void setShutup(boolean shutup) {
        this.shutup = shutup;
    }

    /** Seconds left of the room-wide mute. */
    public int getShutup_cd() {
        return shutup_cd;
    }

    public void setShutup_cd(int shutup_cd) {
        this.shutup_cd = shutup_cd;
    }

    public long getShutup_time() {
        return shutup_time;
    }

    public void setShutup_time(long shutup_time) {
        this.shutup_time = shutup_time;
    }

    public boolean isFuck_off() {
        return fuck_off;
    }

    public void setFuck_off(boolean fuck_off) {
        this.fuck_off = fuck_off;
    }

    public long getFuck_off_time() {
        return fuck_off_time;
    }

    public void setFuck_off_time(long fuck_off_time) {
        this.fuck_off_time = fuck_off_time;
    }

    public long getKick_time() {
        return kick_time;
    }

    public void setKick_time(long kick_time) {
        this.kick_time = kick_time;
    }

    public boolean isChating() {
        return chating;
    }

    public void setChating(boolean chating) {
        this.chating = chating;
    }

    /** The VIP card of the group the user is listed under; set by the room's VIP group list. */
    private VIPCardInfo vipCardInfo;

    /**
     * Returns null until setVipCardInfo is called, since vipCardInfo has no initializer.
     */
    public VIPCardInfo getVipCardInfo() {
        return vipCardInfo;
    }

    public void setVipCardInfo(VIPCardInfo vipCardInfo) {
        this.vipCardInfo = vipCardInfo;
    }
}
