/*
 * Holds a room's admins as a list of Items records, each with an int id, a nickname and an avatar
 * read by field name from the reply.
 */
package com.renranex.roar.result;

import java.util.List;
import java.io.Serializable;

/**
 * The admins of a room.
 */
public class RoomAdminsResult extends BaseResult implements Serializable {
    /**
     * items is null when the key is absent and empty for an empty JSON array.
     */
    private List<Items> items;
    /**
     * An admin.
     */
    public static class Items implements Serializable {
        /**
         * id is 0 when the entry has no id key.
         */
        private int id;
        private String nickname;
        private String avatar;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    public List<Items> getItems() {
        return items;
    }

    public void setItems(List<Items> items) {
        this.items = items;
    }
}
