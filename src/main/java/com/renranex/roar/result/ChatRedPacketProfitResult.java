/*
 * Income response: a list of Data records plus two integer totals, one overall and one for today.
 * Each Data record holds an amount, an id, a nickname and a time string, all filled by Gson from
 * keys of the same names. Nothing here checks that the records add up to either total.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ChatRedPacketProfitResult extends BaseResult implements Serializable {

    private static final long serialVersionUID = 2078130930078277283L;

    @SerializedName("items")
    private List<Data> items;

    @SerializedName("income_total")
    private int income_total;

    @SerializedName("today_income_total")
    private int today_income_total;

    public int getIncome_total() {
        return income_total;
    }

    /**
     * Returned as stored, so it is null when items is absent.
     */
    public List<Data> getItems() {
        return items;
    }

    public int getToday_income_total() {
        return today_income_total;
    }

    public void setIncome_total(int income_total) {
        this.income_total = income_total;
    }

    public void setItems(List<Data> items) {
        this.items = items;
    }

    public void setToday_income_total(int today_income_total) {
        this.today_income_total = today_income_total;
    }

    /**
     * Exposes the serialization constant statically, with no instance needed.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Static nested and Serializable, since Java serialization of the outer object also writes
     * every Data in items.
     */
    public static class Data implements Serializable {
        @SerializedName("amount")
        private int amount;
        @SerializedName("id")
        private int id;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("time")
        private String time;

        public int getAmount() {
            return amount;
        }

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTime() {
            return time;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
