/*
 * Gson-mapped payload holding an action string and a data object; RCRPacketEscortNoMoneyMsg parses
 * only the inner EscortNoMoney from a message's "data" member.
 */
package io.rong.imkit.model;

import com.google.gson.annotations.SerializedName;

public class EscortNoMoneyIMResult {

    @SerializedName("action")
    String action = "";

    @SerializedName("data")
    EscortNoMoney data = null;

    public String getAction() {
        return action;
    }

    public EscortNoMoney getData() {
        return data;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setData(EscortNoMoney data) {
        this.data = data;
    }

    public static class EscortNoMoney {

        /**
         * Kept as a String, while PrivateChatGiftNotify.Data stores its messageId as an int.
         */
        @SerializedName("message_id")
        String messageId = "";
        @SerializedName("need_balance")
        int needBalance = 0;
        @SerializedName("need_gem")
        int needGem = 0;
        @SerializedName("balance")
        int balance = 0;
        @SerializedName("gem")
        int gem = 0;

        public int getBalance() {
            return balance;
        }

        public int getGem() {
            return gem;
        }

        public String getMessageId() {
            return messageId;
        }

        public int getNeedBalance() {
            return needBalance;
        }

        public int getNeedGem() {
            return needGem;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public void setGem(int gem) {
            this.gem = gem;
        }

        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }

        public void setNeedBalance(int needBalance) {
            this.needBalance = needBalance;
        }

        public void setNeedGem(int needGem) {
            this.needGem = needGem;
        }
    }

}
