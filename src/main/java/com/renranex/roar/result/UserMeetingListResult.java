/*
 * Holds one page of recommended users together with a CDDataResult read from cd_data. Each Item
 * carries part of a profile and an OnlineInfo, which may in turn hold an OnlineRoom with a room id
 * and cover. Gson builds the chain items, Item, OnlineInfo, OnlineRoom from nested JSON, and any
 * level may be null when its key is absent, so readers must check each step.
 */
package com.renranex.roar.result;

import java.util.List;
import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

/**
 * One page of users recommended to meet, and the cool-down of the summon.
 */
public class UserMeetingListResult extends BaseResult implements Serializable {
    private List<Item> items;
    /**
     * page and total_page are stored as received; no method here computes or checks them.
     */
    private int page;
    private int total_page;
    /**
     * cd_data has no annotation, so its key is taken from the field name, which also forms the
     * accessor suffix.
     */
    private CDDataResult cd_data;
    /**
     * A recommended user.
     */
    public static class Item implements Serializable {
        private int id;
        private String nickname;
        private String avatar;
        private int sex;
        private int age;
        private String birthday;
        private String voice_url;
        /**
         * The is_follow key fills follow, which is exposed as isFollow and setFollow and is false
         * when the key is absent.
         */
        @SerializedName("is_follow")
        private boolean follow;
        private Address address;
        /**
         * official_pic_urls and online_info are mapped to camelCase fields by their annotations;
         * the other fields in Item use their own names as keys.
         */
        @SerializedName("official_pic_urls")
        private List<String> officialPicUrls;
        @SerializedName("online_info")
        private OnlineInfo onlineInfo;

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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getVoice_url() {
            return voice_url;
        }

        public void setVoice_url(String voice_url) {
            this.voice_url = voice_url;
        }

        public boolean isFollow() {
            return follow;
        }

        public void setFollow(boolean follow) {
            this.follow = follow;
        }

        public Address getAddress() {
            return address;
        }

        public void setAddress(Address address) {
            this.address = address;
        }

        public List<String> getOfficialPicUrls() {
            return officialPicUrls;
        }

        public void setOfficialPicUrls(List<String> officialPicUrls) {
            this.officialPicUrls = officialPicUrls;
        }

        public OnlineInfo getOnlineInfo() {
            return onlineInfo;
        }

        public void setOnlineInfo(OnlineInfo onlineInfo) {
            this.onlineInfo = onlineInfo;
        }
    }
    /**
     * Whether the user is online and in which room.
     */
    public static class OnlineInfo implements Serializable {
        private String online_status;
        /**
         * The online_room key fills mOnlineRoom; it is null when the key is absent or null in the
         * reply.
         */
        @SerializedName("online_room")
        private OnlineRoom mOnlineRoom;
        /**
         * getmOnlineRoom and getMOnlineRoom below both return mOnlineRoom.
         */
        public OnlineRoom getmOnlineRoom() {
            return mOnlineRoom;
        }

        public String getOnline_status() {
            return online_status;
        }

        public void setOnline_status(String online_status) {
            this.online_status = online_status;
        }

        public OnlineRoom getMOnlineRoom() {
            return mOnlineRoom;
        }

        public void setMOnlineRoom(OnlineRoom mOnlineRoom) {
            this.mOnlineRoom = mOnlineRoom;
        }
    }
    /**
     * The room reported in online_info. Gson reads room_id into roomId and cover as given, and
     * roomId is 0 when room_id is missing.
     */
    public static class OnlineRoom implements Serializable {
        @SerializedName("room_id")
        private int roomId;
        private String cover;

        public int getRoomId() {
            return roomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }

    /**
     * Returns the deserialized list itself; null when the reply has no items key.
     */
    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public CDDataResult getCd_data() {
        return cd_data;
    }

    public void setCd_data(CDDataResult cd_data) {
        this.cd_data = cd_data;
    }
}
