/*
 * Holds a count of unread interaction messages and the newest one. Latest pairs a nickname with an
 * InteractLog describing that event. Gson fills all three types from the keys named in their
 * annotations.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 未读消息列表
 */
public class DynamicInteractUnreadInfoListResult extends BaseResult implements Serializable {
    private static final long serialVersionUID = 2078130930078277283L;
    /**
     * A single interaction record identifying the post (and its owner) it belongs to, the event
     * type, the time and the read flag.
     */
    public static class InteractLog implements Serializable{
        @SerializedName("content")
        private String content;

        @SerializedName("dynamic_info_id")
        private String dynamicInfoId;

        /**
         * The owner id is a String while userId is an int; convert one side before comparing them.
         */
        @SerializedName("dynamic_info_owner_id")
        private String dynamicInfoOwnerId;

        @SerializedName("event_type")
        private String eventType;

        @SerializedName("id")
        private String id;

        /**
         * Boolean here; when the key is missing Gson leaves it false, which reads the same as
         * unread.
         */
        @SerializedName("read_status")
        private boolean readStatus;

        @SerializedName("time")
        private String time;

        @SerializedName("user_id")
        private int userId;

        public String getContent() {
            return content;
        }

        public String getDynamicInfoId() {
            return dynamicInfoId;
        }

        public String getDynamicInfoOwnerId() {
            return dynamicInfoOwnerId;
        }

        public String getEventType() {
            return eventType;
        }

        public String getId() {
            return id;
        }

        public boolean getReadStatus() {
            return readStatus;
        }

        public String getTime() {
            return time;
        }

        public int getUserId() {
            return userId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDynamicInfoId(String dynamicInfoId) {
            this.dynamicInfoId = dynamicInfoId;
        }

        public void setDynamicInfoOwnerId(String dynamicInfoOwnerId) {
            this.dynamicInfoOwnerId = dynamicInfoOwnerId;
        }

        public void setEventType(String eventType) {
            this.eventType = eventType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setReadStatus(boolean readStatus) {
            this.readStatus = readStatus;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    /**
     * Newest unread interaction, combining the actor's nickname with the full log entry.
     */
    public static class Latest implements Serializable {
        @SerializedName("interact_log")
        private InteractLog interactLog;

        @SerializedName("nickname")
        private String nickname;

        public InteractLog getInteractLog() {
            return interactLog;
        }

        public String getNickname() {
            return nickname;
        }

        public void setInteractLog(InteractLog interactLog) {
            this.interactLog = interactLog;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }


    /**
     * Null when the JSON has no latest object, which callers should treat as nothing to show.
     */
    @SerializedName("latest")
    private Latest latest;

    /**
     * A long count of unread interactions; defaults to 0 when absent.
     */
    @SerializedName("total")
    private long total;

    public Latest getLatest() {
        return latest;
    }

    public long getTotal() {
        return total;
    }

    public void setLatest(Latest latest) {
        this.latest = latest;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
