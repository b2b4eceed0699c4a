/*
 * Holds a list of room entries decoded from the JSON key items. Each entry names a room by id,
 * title and cover, with a visitor count and SimpleUser entries from the entity package. Snake-case
 * field names match the JSON keys directly, so the getters and setters keep the underscores.
 */
package com.renranex.roar.result;

import java.util.List;
import java.io.Serializable;
import com.renranex.roar.entity.SimpleUser;

/**
 * The interactive rooms.
 */
public class HudongRoomResult extends BaseResult implements Serializable {
    /**
     * This Data is the nested class below, not the top-level Data price item of the same package;
     * the nested name shadows it inside this file.
     */
    private List<Data> items;
    /**
     * An interactive room: host, cover and the users on its microphones.
     */
    public static class Data implements Serializable {
        private int id;
        private String title;
        private String cover;
        /**
         * The spelling visiter matches the JSON key and must stay as is for decoding to work.
         */
        private int visiter_count;
        private SimpleUser current_user;
        private List<SimpleUser> mic_seat_users;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getVisiter_count() {
            return visiter_count;
        }

        public void setVisiter_count(int visiter_count) {
            this.visiter_count = visiter_count;
        }

        public SimpleUser getCurrent_user() {
            return current_user;
        }

        public void setCurrent_user(SimpleUser current_user) {
            this.current_user = current_user;
        }

        public List<SimpleUser> getMic_seat_users() {
            return mic_seat_users;
        }

        public void setMic_seat_users(List<SimpleUser> mic_seat_users) {
            this.mic_seat_users = mic_seat_users;
        }
    }

    public List<Data> getItems() {
        return items;
    }

    public void setItems(List<Data> items) {
        this.items = items;
    }
}
