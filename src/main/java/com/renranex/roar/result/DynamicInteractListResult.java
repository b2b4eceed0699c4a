/*
 * Models one page of dynamic interaction events as a tree of Gson-mapped types. The top-level
 * object holds the JSON items array plus paging counters. Each DynamicInfoItem holds the acting
 * user's avatar, nickname and event fields. Its dynamic_info key points to a DynamicInfoDetail,
 * which can carry a DynamicInfoDetailVoiceInfo. Its target_interact_log key points to a
 * DynamicInfoDetailTargetInteractLogInfo. The types share no state and need no call order: Gson
 * fills the fields reflectively, and any key absent from the JSON leaves its object field null and
 * its numeric field 0.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DynamicInteractListResult extends BaseResult implements Serializable {
    /**
     * Earlier interaction that an event refers to: its text, id and attached picture URLs, read
     * from the target_interact_log key of DynamicInfoDetailTargetInteractLogInfo's parent item.
     */
    public static class DynamicInfoDetailTargetInteractLogInfo implements Serializable {
        @SerializedName("content")
        private String content;

        @SerializedName("id")
        private String id;

        /**
         * Null when the JSON has no pic_urls key, so callers should check before iterating rather
         * than assume an empty list.
         */
        @SerializedName("pic_urls")
        private List<String> picUrls;

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public List<String> getPicUrls() {
            return picUrls;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPicUrls(List<String> picUrls) {
            this.picUrls = picUrls;
        }
    }

    /**
     * Voice clip attached to a dynamic post; length is a long that stays 0 when the key is absent,
     * which callers cannot tell apart from a real zero length.
     */
    public static class DynamicInfoDetailVoiceInfo implements Serializable {
        @SerializedName("length")
        private long length;

        @SerializedName("voice_url")
        private String voiceUrl;

        public long getLength() {
            return length;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }

        public void setLength(long length) {
            this.length = length;
        }

        public void setVoiceUrl(String voiceUrl) {
            this.voiceUrl = voiceUrl;
        }
    }

    /**
     * The dynamic post an event concerns, with counters, text, pictures, status, time, owner and
     * optional voice clip.
     */
    public static class DynamicInfoDetail implements Serializable {

        /**
         * Counts are longs, so a missing comment_cnt or praise_cnt reads as 0 rather than null.
         */
        @SerializedName("comment_cnt")
        private long commentCnt;

        @SerializedName("content")
        private String content;

        /**
         * Post ids are Strings, while userId below is an int; comparing the two needs an explicit
         * conversion.
         */
        @SerializedName("id")
        private String mId;

        @SerializedName("pic_urls")
        private List<String> picUrls;

        @SerializedName("praise_cnt")
        private long praiseCnt;

        @SerializedName("status")
        private String status;

        @SerializedName("time")
        private String time;

        @SerializedName("user_id")
        private int userId;

        /**
         * Null for posts whose JSON has no voice_info object.
         */
        @SerializedName("voice_info")
        private DynamicInfoDetailVoiceInfo voiceInfo;

        public long getCommentCnt() {
            return commentCnt;
        }

        public String getContent() {
            return content;
        }

        public List<String> getPicUrls() {
            return picUrls;
        }

        public long getPraiseCnt() {
            return praiseCnt;
        }

        public String getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }

        public int getUserId() {
            return userId;
        }

        public DynamicInfoDetailVoiceInfo getVoiceInfo() {
            return voiceInfo;
        }

        /**
         * Accessor names keep the field's m prefix, so code must call getmId and setmId rather
         * than getId.
         */
        public String getmId() {
            return mId;
        }

        public void setCommentCnt(long commentCnt) {
            this.commentCnt = commentCnt;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setPicUrls(List<String> picUrls) {
            this.picUrls = picUrls;
        }

        public void setPraiseCnt(long praiseCnt) {
            this.praiseCnt = praiseCnt;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setVoiceInfo(DynamicInfoDetailVoiceInfo voiceInfo) {
            this.voiceInfo = voiceInfo;
        }

        public void setmId(String mId) {
            this.mId = mId;
        }
    }

    /**
     * One interaction event in the list: who acted (avatar, nickname, userId), what kind of event,
     * when, and the post plus earlier interaction it targets.
     */
    public static class DynamicInfoItem implements Serializable {

        @SerializedName("avatar")
        private String avatar;

        @SerializedName("content")
        private String content;

        /**
         * Nested post detail; null if the server omits dynamic_info.
         */
        @SerializedName("dynamic_info")
        private DynamicInfoDetail dynamicInfoDetail;

        @SerializedName("event_type")
        private String eventType;

        @SerializedName("id")
        private String mId;

        @SerializedName("nickname")
        private String nickname;

        /**
         * Read status is kept as a String here, whereas the unread-info InteractLog maps the same
         * key to a boolean.
         */
        @SerializedName("read_status")
        private String read_status;

        /**
         * Null when the event does not reference an earlier interaction log.
         */
        @SerializedName("target_interact_log")
        private DynamicInfoDetailTargetInteractLogInfo targetInteractLogInfo;

        @SerializedName("time")
        private String time;

        @SerializedName("user_id")
        private int userId;

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public DynamicInfoDetail getDynamicInfoDetail() {
            return dynamicInfoDetail;
        }

        public String getEventType() {
            return eventType;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRead_status() {
            return read_status;
        }

        public DynamicInfoDetailTargetInteractLogInfo getTargetInteractLogInfo() {
            return targetInteractLogInfo;
        }

        public String getTime() {
            return time;
        }

        public int getUserId() {
            return userId;
        }

        public String getmId() {
            return mId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDynamicInfoDetail(DynamicInfoDetail dynamicInfoDetail) {
            this.dynamicInfoDetail = dynamicInfoDetail;
        }

        public void setEventType(String eventType) {
            this.eventType = eventType;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setRead_status(String read_status) {
            this.read_status = read_status;
        }

        public void setTargetInteractLogInfo(DynamicInfoDetailTargetInteractLogInfo targetInteractLogInfo) {
            this.targetInteractLogInfo = targetInteractLogInfo;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setmId(String mId) {
            this.mId = mId;
        }
    }

    /**
     * Events of the current page, read from the items key; null, not empty, when the key is
     * missing.
     */
    @SerializedName("items")
    private List<DynamicInfoItem> dynamicList;

    /**
     * Paging values are copied straight from the JSON without any cross-checking, so page, size,
     * total and totalPage are only as consistent as the server sends them.
     */
    @SerializedName("page")
    private int page;

    @SerializedName("size")
    private int size;

    @SerializedName("total")
    private int total;

    /**
     * Read from total_page; the Java name drops the underscore, so only the annotation ties it to
     * the JSON.
     */
    @SerializedName("total_page")
    private int totalPage;

    public List<DynamicInfoItem> getDynamicList() {
        return dynamicList;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setDynamicList(List<DynamicInfoItem> dynamicList) {
        this.dynamicList = dynamicList;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

}
