/*
 * Holds a user's money figures as longs: current balance, total spending, current income and total
 * income, each with a getter and setter.
 */
package com.renranex.roar.entity;

import java.io.Serializable;

/**
 * 财产信息
 *
 */
public class Finance implements Serializable {

    /**
     * A fixed serialVersionUID keeps stored instances readable while the fields stay compatible.
     */
    private static final long serialVersionUID = -1253749153461298746L;
    /**
     * Every figure is a long, so values beyond the int range still fit.
     */
    private long balance;//当前余额
    private long cost_total;//总消费
    private long income;//当前收益
    private long income_total;//总收益

    public long getBalance() {
        return balance;
    }

    public long getCost_total() {
        return cost_total;
    }

    public long getIncome() {
        return income;
    }

    public long getIncome_total() {
        return income_total;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public void setCost_total(long cost_total) {
        this.cost_total = cost_total;
    }

    public void setIncome(long income) {
        this.income = income;
    }

    public void setIncome_total(long income_total) {
        this.income_total = income_total;
    }
}
