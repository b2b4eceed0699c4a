/*
 * Holds one red-packet release: a room id, a long balance, a packet count, a delay and a
 * target-type string, each with a plain getter and setter. No setter checks its input, so an unset
 * instance holds 0 for the numbers and null for target_type.
 */
package com.renranex.roar.entity;

import java.io.Serializable;

/**
 * A red packet to send: room, amount, count, delay and receivers.
 */
public class RedPacketReleaseResult implements Serializable {
    private int room_id;
    private long balance;
    private int cnt;
    private int delay_time;
    private String target_type;

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public int getCnt() {
        return cnt;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public int getDelay_time() {
        return delay_time;
    }

    public void setDelay_time(int delay_time) {
        this.delay_time = delay_time;
    }

    public String getTarget_type() {
        return target_type;
    }

    public void setTarget_type(String target_type) {
        this.target_type = target_type;
    }
}
