/*
 * Groups the entry types of a room's message feed as static nested classes; RoomFeedMsg itself has
 * no fields. BaseRoomMsg carries the layout number disType, and ReceiveMsg extends it with an
 * action and a Data payload. Data links the From sender, the optional To receiver with its list of
 * mentioned UserInfo, and some feed-side state. Data and From start as fresh objects while To
 * starts as null, so getData().getFrom() returns an object on a new message but getTo() can be
 * null.
 */
package com.renranex.roar.entity;

import java.util.List;
import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

/**
 * The messages of a room's message feed.
 */
public class RoomFeedMsg implements Serializable {
    /**
     * A feed entry; disType picks the row layout (2 = a plain chat message).
     */
    public static class BaseRoomMsg implements Serializable {
        /**
         * disType has no annotation, so data carrying a disType key would overwrite the value the
         * constructor set.
         */
        private int disType;
        /**
         * An instance made through the no-arg form, as a no-arg object creator makes it, gets
         * disType 2 unless something sets it afterwards.
         */
        public BaseRoomMsg() {
            this(2);
        }

        /**
         * Other layouts are chosen by passing their number here, or through ReceiveMsg(int); no
         * value is checked.
         */
        public BaseRoomMsg(int disType) {
            this.disType = disType;
        }

        public int getDisType() {
            return disType;
        }

        public void setDisType(int disType) {
            this.disType = disType;
        }
    }
    /**
     * A chat message received in the room.
     */
    public static class ReceiveMsg extends BaseRoomMsg implements Serializable {
        /**
         * action has no annotation and nothing in this class reads or checks it.
         */
        private String action;
        /**
         * data starts as a fresh Data, so a message built in code or parsed without a data key
         * still has one. Only setData(null) empties it again.
         */
        private Data data = new Data();
        /**
         * Repeats the base default, so the no-arg ReceiveMsg keeps layout 2.
         */
        public ReceiveMsg() {
            super(2);
        }

        public ReceiveMsg(int disType) {
            super(disType);
        }
        /**
         * Content, colour and the people it is from and to.
         */
        public static class Data implements Serializable {
            private String content;
            /**
             * content_color arrives as a string; nothing here parses or checks it.
             */
            @SerializedName("content_color")
            private String contentColor;
            /**
             * Because from starts as a fresh From, a message built in code without a sender still
             * returns a From with userId 0 and a null nickname.
             */
            private From from = new From();
            private To to;
            /**
             * spanEnd and hasCongratulated have no annotation and start at 0 and false. Being
             * mutable, they can hold feed-side state after parsing.
             */
            private int spanEnd;
            private boolean hasCongratulated;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getContentColor() {
                return contentColor;
            }

            public void setContentColor(String contentColor) {
                this.contentColor = contentColor;
            }

            public From getFrom() {
                return from;
            }

            public void setFrom(From from) {
                this.from = from;
            }

            public To getTo() {
                return to;
            }

            public void setTo(To to) {
                this.to = to;
            }

            public int getSpanEnd() {
                return spanEnd;
            }

            public void setSpanEnd(int spanEnd) {
                this.spanEnd = spanEnd;
            }

            public boolean isHasCongratulated() {
                return hasCongratulated;
            }

            public void setHasCongratulated(boolean hasCongratulated) {
                this.hasCongratulated = hasCongratulated;
            }
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public Data getData() {
            return data;
        }

        public void setData(Data data) {
            this.data = data;
        }
    }
    /**
     * The sender of a message and the badges shown with the name.
     */
    public static class From implements Serializable {
        /**
         * Only userId, cuteId and bubbleId are renamed by annotation. cuteId reads the pretty_no
         * key and bubbleId reads bubble_id, while the other snake-case fields use their own names.
         */
        @SerializedName("user_id")
        private int userId;
        private String nickname;
        private String avatar;
        private int sex;
        /**
         * level and room_level are separate ints, both 0 when absent; nothing here relates them.
         */
        private int level;
        private int room_level;
        private int room_id;
        private int rank;
        /**
         * vip_card_id is an int id, while nobility_icon_url is a string; neither is checked.
         */
        private int vip_card_id;
        private String nobility_icon_url;
        @SerializedName("pretty_no")
        private int cuteId;
        @SerializedName("bubble_id")
        private int bubbleId;
        private boolean own_week_card;
        private boolean new_user;
        /**
         * is_owner and is_admin are public and also have isIs_owner and isIs_admin accessors, so
         * code can change them without a setter.
         */
        public boolean is_owner;
        public boolean is_admin;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getRoom_level() {
            return room_level;
        }

        public void setRoom_level(int room_level) {
            this.room_level = room_level;
        }

        public int getRoom_id() {
            return room_id;
        }

        public void setRoom_id(int room_id) {
            this.room_id = room_id;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public int getVip_card_id() {
            return vip_card_id;
        }

        public void setVip_card_id(int vip_card_id) {
            this.vip_card_id = vip_card_id;
        }

        public String getNobility_icon_url() {
            return nobility_icon_url;
        }

        public void setNobility_icon_url(String nobility_icon_url) {
            this.nobility_icon_url = nobility_icon_url;
        }

        public int getCuteId() {
            return cuteId;
        }

        public void setCuteId(int cuteId) {
            this.cuteId = cuteId;
        }

        public int getBubbleId() {
            return bubbleId;
        }

        public void setBubbleId(int bubbleId) {
            this.bubbleId = bubbleId;
        }

        public boolean isOwn_week_card() {
            return own_week_card;
        }

        public void setOwn_week_card(boolean own_week_card) {
            this.own_week_card = own_week_card;
        }

        public boolean isNew_user() {
            return new_user;
        }

        public void setNew_user(boolean new_user) {
            this.new_user = new_user;
        }

        public boolean isIs_owner() {
            return is_owner;
        }

        public void setIs_owner(boolean is_owner) {
            this.is_owner = is_owner;
        }

        public boolean isIs_admin() {
            return is_admin;
        }

        public void setIs_admin(boolean is_admin) {
            this.is_admin = is_admin;
        }
    }
    /**
     * Who a message is addressed to, and everyone @-mentioned in it.
     */
    public static class To implements Serializable {
        /**
         * userId reads the user_id key; sex is a plain int with no range check.
         */
        @SerializedName("user_id")
        private int userId;
        private String nickname;
        private int sex;
        /**
         * all_at_users is null, not empty, when its key is missing, so it must be null-checked
         * before iterating.
         */
        private List<UserInfo> all_at_users;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public List<UserInfo> getAll_at_users() {
            return all_at_users;
        }

        public void setAll_at_users(List<UserInfo> all_at_users) {
            this.all_at_users = all_at_users;
        }
    }
    /**
     * A mentioned user.
     */
    public static class UserInfo implements Serializable {
        /**
         * id and nickname are public and have accessors, while avatar is private and reachable
         * only through getAvatar and setAvatar.
         */
        public int id;
        public String nickname;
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
}
