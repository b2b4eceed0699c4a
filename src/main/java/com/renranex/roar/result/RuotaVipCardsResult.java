/*
 * Wraps a response whose "items" array Gson binds to RuotaVip entries. Each entry gives a card id
 * with its total and remaining total, as ints that stay 0 when their keys are absent.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RuotaVipCardsResult extends BaseResult{
    @SerializedName("items")
    private List<RuotaVip> items;

    public List<RuotaVip> getItems() {
        return items;
    }

    public void setItems(List<RuotaVip> items) {
        this.items = items;
    }

    /**
     * Implements Serializable without a serialVersionUID, so the JVM computes one from the class
     * shape.
     */
    public static class RuotaVip implements Serializable {
        private String cardName;
        @SerializedName("remaining_total")
        private int remaining_total;
        @SerializedName("total")
        private int total;
        @SerializedName("vip_card_id")
        private int vip_card_id;

        public String getCardName() {
            return cardName;
        }

        public int getRemaining_total() {
            return remaining_total;
        }

        public int getTotal() {
            return total;
        }

        public int getVip_card_id() {
            return vip_card_id;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public void setRemaining_total(int remaining_total) {
            this.remaining_total = remaining_total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setVip_card_id(int vip_card_id) {
            this.vip_card_id = vip_card_id;
        }
    }
}
