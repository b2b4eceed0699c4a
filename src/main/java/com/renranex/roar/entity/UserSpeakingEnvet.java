/*
 * Serializable holder for one user's speaking state (user id, volume, seat number and a speaking
 * flag) plus two animation timers, all read and written through plain accessors with no checks or
 * derived values.
 */
package com.renranex.roar.entity;

import java.io.Serializable;

public class UserSpeakingEnvet implements Serializable{

    private int uid;
    private int volume;
    private int seatNo; //麦位
    /**
     * Unlike the other fields this one has package visibility, so classes in the same package can
     * read or set it without the accessors.
     */
    boolean speaking;

    /**
     * Both timers start at 0 and change only through their setters; nothing in this class advances
     * them.
     */
    private int animTotalTime = 0; // 此次动画开启后所有已经播放的总时间
    private int singleAnimTime = 0; // 此次动画开启后单个动画所播放的总时间

    public int getAnimTotalTime() {
        return animTotalTime;
    }

    public int getSeatNo() {
        return seatNo;
    }

    public int getSingleAnimTime() {
        return singleAnimTime;
    }

    public int getUid() {
        return uid;
    }

    public int getVolume() {
        return volume;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public void setAnimTotalTime(int animTotalTime) {
        this.animTotalTime = animTotalTime;
    }

    public void setSeatNo(int seatNo) {
        this.seatNo = seatNo;
    }

    public void setSingleAnimTime(int singleAnimTime) {
        this.singleAnimTime = singleAnimTime;
    }

    public void setSpeaking(boolean speaking) {
        this.speaking = speaking;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
