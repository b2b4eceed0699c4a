/*
 * Wraps the room blacklist reply. The items array becomes a list of BlackItem, each a
 * UserInfoResult with an added int time read from the time key.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RoomBlackListResult extends BaseResult implements Serializable {

    private static final long serialVersionUID = 2078130930078277283L;

    @SerializedName("items")
    private List<BlackItem> mItems;

    public List<BlackItem> getmItems() {
        return mItems;
    }

    public void setmItems(List<BlackItem> mItems) {
        this.mItems = mItems;
    }

    /**
     * Returns this class's serialization version constant.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public static class BlackItem extends UserInfoResult {
        /**
         * Primitive int, so an entry without time reads as 0.
         */
        @SerializedName("time")
        private int time;

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

    }


}
