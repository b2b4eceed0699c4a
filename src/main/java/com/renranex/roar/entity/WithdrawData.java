/*
 * Serializable record of one withdrawal: an integer amount, a cash amount as a double, and remark,
 * status and time as strings. The accessors store and return values unchanged, so amount and
 * cash_amount are never converted into each other here.
 */
package com.renranex.roar.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape and any field
 * change alters it.
 */
public class WithdrawData implements Serializable{

    private int amount;
    private double cash_amount;
    private String remark;
    private String status;
    private String time;

    public int getAmount() {
        return amount;
    }

    public double getCash_amount() {
        return cash_amount;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCash_amount(double cash_amount) {
        this.cash_amount = cash_amount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
