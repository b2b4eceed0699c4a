package com.renranex.roar.result;

import java.io.Serializable;

/**
 * An item of a price list: id, name and amount in yuan.
 */
public class Data implements Serializable {
    private int id;
    private String name;
    private double amount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
