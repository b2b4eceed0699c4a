/*
 * Carries the data returned by a room poll: ranking avatar URLs, the room's info, horn settings,
 * visitor count, an optional gift special block, and seat data keyed by strings. The horn and seat
 * types are nested types of LiveRoomInfoResult, reused here. Gson fills each field from its
 * @SerializedName key, and the accessors add no logic.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;
import com.renranex.roar.entity.RoomInfo;

import java.io.Serializable;
import java.util.List;
import java.util.TreeMap;

public class RoomPollResult extends BaseResult implements Serializable {

    private static final long serialVersionUID = 2078130930078277283L;
    @SerializedName("rank_avatars")
    private List<String> rank_avatars;
    @SerializedName("room_info")
    private RoomInfo room_info;

    @SerializedName("horn_data")
    private LiveRoomInfoResult.HornConfigData hornData;
    @SerializedName("visitor_count")
    private int visitor_count;

    /**
     * The explicit null matches the default, and the block is absent from many replies, so check
     * for null before reading it.
     */
    @SerializedName("gift_special_data")
    private GiftSpecialData giftSpecialData = null;//可能为null

    /**
     * A TreeMap orders seats by String comparison of their keys, not numeric order, so keys "1",
     * "2" and "10" iterate as "1", "10", "2". Because the declared type is TreeMap, Gson builds
     * that map type directly.
     */
    @SerializedName("seats")
    private TreeMap<String, LiveRoomInfoResult.AdditionalProp> seats;

    public GiftSpecialData getGiftSpecialData() {
        return giftSpecialData;
    }

    public void setGiftSpecialData(GiftSpecialData giftSpecialData) {
        this.giftSpecialData = giftSpecialData;
    }

    public TreeMap<String, LiveRoomInfoResult.AdditionalProp> getSeats() {
        return seats;
    }

    public void setSeats(TreeMap<String, LiveRoomInfoResult.AdditionalProp> seats) {
        this.seats = seats;
    }

    public LiveRoomInfoResult.HornConfigData getHornData() {
        return hornData;
    }

    public void setHornData(LiveRoomInfoResult.HornConfigData hornData) {
        this.hornData = hornData;
    }

    public int getVisitor_count() {
        return visitor_count;
    }

    public void setVisitor_count(int visitor_count) {
        this.visitor_count = visitor_count;
    }

    public List<String> getRank_avatars() {
        return rank_avatars;
    }

    public RoomInfo getRoom_info() {
        return room_info;
    }

    public void setRank_avatars(List<String> rank_avatars) {
        this.rank_avatars = rank_avatars;
    }

    public void setRoom_info(RoomInfo room_info) {
        this.room_info = room_info;
    }

    /**
     * Holds a gift id, a picture, an SVGA URL and a countdown in seconds. The two int fields read
     * as 0 when their keys are absent.
     */
    public static class GiftSpecialData implements Serializable {
        @SerializedName("show_type_svga")
        private String showTypeSvga;//":"#",
        @SerializedName("gift_id")
        private int giftId;//":1001,
        @SerializedName("gift_pic")
        private String giftPic;//":"#",
        /**
         * A count of seconds as an int. It is also 0 when the key is missing, so 0 alone cannot
         * separate "not sent" from "already at zero".
         */
        @SerializedName("countdown_second")
        private int countdownSecond;

        public int getCountdownSecond() {
            return countdownSecond;
        }

        public void setCountdownSecond(int countdownSecond) {
            this.countdownSecond = countdownSecond;
        }

        public String getShowTypeSvga() {
            return showTypeSvga;
        }

        public void setShowTypeSvga(String showTypeSvga) {
            this.showTypeSvga = showTypeSvga;
        }

        public int getGiftId() {
            return giftId;
        }

        public void setGiftId(int giftId) {
            this.giftId = giftId;
        }

        public String getGiftPic() {
            return giftPic;
        }

        public void setGiftPic(String giftPic) {
            this.giftPic = giftPic;
        }
    }
}
