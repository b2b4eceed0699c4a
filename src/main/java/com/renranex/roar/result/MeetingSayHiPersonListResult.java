/*
 * Holds one page of greetings as Data records, plus the paging numbers page, total and total_page.
 * Data is also the element type that MeetingSayHiUnReadListResult uses for its latest field, so
 * any change to Data affects both replies.
 */
package com.renranex.roar.result;

import java.util.List;
import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

/**
 * One page of the people who said hi (or were said hi to).
 */
public class MeetingSayHiPersonListResult extends BaseResult implements Serializable {
    /**
     * items stays null, not empty, when the reply omits the key.
     */
    private List<Data> items;
    private int page;
    /**
     * total counts greetings as a long, while total_page counts pages as an int.
     */
    private long total;
    private int total_page;
    /**
     * One greeting: who, when and what.
     */
    public static class Data implements Serializable {
        /**
         * user is a SimpleUserResult from this package, filled from the nested JSON object.
         */
        private SimpleUserResult user;
        /**
         * time is kept as the string sent; nothing here parses it into a date.
         */
        private String time;
        private String message;
        /**
         * The chat_red_packet key fills chatRedPacket, which is exposed as isChatRedPacket and is
         * false when the key is absent.
         */
        @SerializedName("chat_red_packet")
        private boolean chatRedPacket;

        public SimpleUserResult getUser() {
            return user;
        }

        public void setUser(SimpleUserResult user) {
            this.user = user;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public boolean isChatRedPacket() {
            return chatRedPacket;
        }

        public void setChatRedPacket(boolean chatRedPacket) {
            this.chatRedPacket = chatRedPacket;
        }
    }

    public List<Data> getItems() {
        return items;
    }

    public void setItems(List<Data> items) {
        this.items = items;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }
}
