/*
 * Holds a list of VIPCardInfo from a Gson-mapped response, with a lookup that finds one card by
 * its id. The nested VipCardBean maps a card id, room id and name from JSON keys.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VipCardsResult extends BaseResult {
    @SerializedName("items")
    private List<VIPCardInfo> items;

    public List<VIPCardInfo> getItems() {
        return items;
    }

    public void setItems(List<VIPCardInfo> items) {
        this.items = items;
    }

    /**
     * Scans the items in order and returns the first whose getId equals id, so with duplicate ids
     * the earlier entry wins. It returns null when the list is null, empty or has no match.
     */
    public VIPCardInfo getVipInfoFromId(int id) {
        if(items == null || items.isEmpty()){
            return null;
        }

        for (VIPCardInfo i: items) {
            if(i.getId() == id){
                return i;
            }
        }

        return null;
    }

    /** A VIP card the user holds in a room. */
    public static class VipCardBean implements java.io.Serializable {
        @SerializedName("card_id")
        private int cardId;
        @SerializedName("room_id")
        private int roomId;
        private String name;

        public int getCardId() {
            return cardId;
        }

        public void setCardId(int cardId) {
            this.cardId = cardId;
        }

        public int getRoomId() {
            return roomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
