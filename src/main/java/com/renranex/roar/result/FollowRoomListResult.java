/*
 * Models the followed-rooms response: the items array becomes a list of Data. Each Data entry
 * gives a room's id, cover, title, type and live flag, plus viewer count, tag, address and the
 * user currently in it. It also carries room ids, follow and online status, and a chat room id.
 * Gson reads plain fields by their own names and annotated ones by the given key.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 关注的房间列表
 */
public class FollowRoomListResult extends BaseResult {

    /**
     * Bound to items; null when the key is absent, with no empty-list fallback.
     */
    @SerializedName("items")
    private List<Data> list;

    public List<Data> getList() {
        return list;
    }

    public void setList(List<Data> list) {
        this.list = list;
    }

    /**
     * One followed room; since keys follow field names, field renames must match the server's
     * keys.
     */
    public static class Data implements Serializable{

        private int id;
        private String cover;
        private String title;
        private int room_type;

        /**
         * Boolean read from the key live; defaults to false when missing, so an absent flag shows
         * the room as not live.
         */
        private boolean live;

        private int visiter_count;// 观众人数

        public boolean isLive() {
            return live;
        }
        /**
         * Parameter name differs, but it writes the same live flag that isLive reads.
         */
        public void setLive(boolean isOpen) {
            this.live = isOpen;
        }

        private String tag;
        private Address address;
        /**
         * Nested user summary; null when no current_user object is sent.
         */
        @SerializedName("current_user")
        private SimpleUserResult current_user;
        private String current_user_type;
        private List<Integer> room_ids;
        private String follow_status;
        private String online_status;
        /**
         * JSON key is chat_room_id, while its accessors are named getChating_room_id and
         * setChating_room_id.
         */
        private int chat_room_id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getRoom_type() {
            return room_type;
        }

        public void setRoom_type(int room_type) {
            this.room_type = room_type;
        }

        public int getVisiter_count() {
            return visiter_count;
        }

        public void setVisiter_count(int visiter_count) {
            this.visiter_count = visiter_count;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public Address getAddress() {
            return address;
        }

        public void setAddress(Address address) {
            this.address = address;
        }

        public String getCurrent_user_type() {
            return current_user_type;
        }

        public void setCurrent_user_type(String current_user_type) {
            this.current_user_type = current_user_type;
        }

        public List<Integer> getRoom_ids() {
            return room_ids;
        }

        public void setRoom_ids(List<Integer> room_ids) {
            this.room_ids = room_ids;
        }

        public String getFollow_status() {
            return follow_status;
        }

        public void setFollow_status(String follow_status) {
            this.follow_status = follow_status;
        }

        public String getOnline_status() {
            return online_status;
        }

        public void setOnline_status(String online_status) {
            this.online_status = online_status;
        }

        public int getChating_room_id() {
            return chat_room_id;
        }

        public void setChating_room_id(int chating_room_id) {
            this.chat_room_id = chating_room_id;
        }


        public SimpleUserResult getCurrent_user() {
            return current_user;
        }

        public void setCurrent_user(SimpleUserResult current_user) {
            this.current_user = current_user;
        }
    }
}
