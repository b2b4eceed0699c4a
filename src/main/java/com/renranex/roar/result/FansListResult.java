/*
 * Page of follower records read by Gson. Only the items array is reachable through accessors; each
 * entry is a Data holding one user's profile, location, rooms and follow and online state. Fields
 * without an annotation take their JSON key from the field name, unless the Gson instance sets
 * another naming policy.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FansListResult extends BaseResult {

    /**
     * Filled from total_page, page, size and total by Gson's reflective field access, though the
     * class exposes no getter for them.
     */
    private int total_page;
    private int page;
    private int size;
    private long total;
    /**
     * The Java name is list, but the annotation binds it to the JSON key items.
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
     * One follower; every field is bound by its own name, so renaming a field silently changes the
     * key it reads.
     */
    public static class Data implements Serializable {

        /**
         * Address type lives in this package but is not defined in this file.
         */
        private Address address;
        private int sex;
        private String birthday;
        private String follow_status;
        private String nickname;
        private int chat_room_id;
        private String avatar;
        /**
         * List of room ids the user is tied to; null when the key is absent.
         */
        private List<Integer> room_ids;
        private int id;
        private String online_status;

        public Address getAddress() {
            return address;
        }

        public void setAddress(Address address) {
            this.address = address;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getFollow_status() {
            return follow_status;
        }

        public void setFollow_status(String follow_status) {
            this.follow_status = follow_status;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        /**
         * Accessor names say chating_room_id, but the field, and hence the JSON key, is
         * chat_room_id; renaming the field would break deserialization even though no
         * caller-facing name changes.
         */
        public int getChating_room_id() {
            return chat_room_id;
        }

        public void setChating_room_id(int chating_room_id) {
            this.chat_room_id = chating_room_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public List<Integer> getRoom_ids() {
            return room_ids;
        }

        public void setRoom_ids(List<Integer> room_ids) {
            this.room_ids = room_ids;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOnline_status() {
            return online_status;
        }

        public void setOnline_status(String online_status) {
            this.online_status = online_status;
        }

    }
}
