/*
 * One consumption record: an amount, a description and a time string, with getters and setters.
 */
package com.renranex.roar.entity;

import java.io.Serializable;

public class ConsumeDetailData implements Serializable {
    /**
     * A long, so amounts beyond the int range still fit.
     */
    private long amount;
    private String desc;
    private String time;

    public long getAmount() {
        return amount;
    }

    public String getDesc() {
        return desc;
    }

    public String getTime() {
        return time;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
