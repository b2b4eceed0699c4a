/*
 * Gson-mapped payload holding an action string and a data object that gives a gift's name, count
 * and picture URL. RCRPacketEscortAccostGiftMsg parses only the inner AccostGift from a message's
 * "data" member. When Gson builds an instance through the implicit no-arg constructor, any key
 * missing from the JSON leaves the initial "", 0 or null value in place.
 */
package io.rong.imkit.model;

import com.google.gson.annotations.SerializedName;

public class EscortAccostGiftIMResult {

    @SerializedName("action")
    String action = "";

    @SerializedName("data")
    AccostGift data = null;

    public String getAction() {
        return action;
    }

    public AccostGift getData() {
        return data;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setData(AccostGift data) {
        this.data = data;
    }

    public static class AccostGift {

        @SerializedName("gift_name")
        String giftName = "";
        @SerializedName("gift_count")
        int giftCount = 0;
        @SerializedName("gift_pic_url")
        String giftPicUrl = "";

        public int getGiftCount() {
            return giftCount;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getGiftPicUrl() {
            return giftPicUrl;
        }

        public void setGiftCount(int giftCount) {
            this.giftCount = giftCount;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public void setGiftPicUrl(String giftPicUrl) {
            this.giftPicUrl = giftPicUrl;
        }
    }

}
