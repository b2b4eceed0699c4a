/*
 * Response describing a task made of daily cards: a task id, the current day, two done flags, two
 * users and a list of CPCardItem entries. Gson fills each entry from the same response, and each
 * holds its content, day number, done flag and score. The outer class adds no logic, so callers
 * decide how now_day relates to each entry's day.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CPCardDetailResult extends BaseResult {
    private static final long serialVersionUID = 9180197532457320753L;

    /**
     * Kept apart from self_clock_done; the two flags are set independently, and nothing here ties
     * one to the other.
     */
    @SerializedName("cp_clock_done")
    private boolean cp_clock_done;

    /**
     * Returned as stored, so it is null when daily_list is absent; there is no empty-list
     * fallback.
     */
    @SerializedName("daily_list")
    private List<CPCardItem> daily_list;

    /**
     * The JSON key is task_id, while the field and its accessors use id.
     */
    @SerializedName("task_id")
    private String id;

    @SerializedName("now_day")
    private int now_day;

    @SerializedName("request_user")
    private UserInfoResult request_user;

    @SerializedName("self_clock_done")
    private boolean self_clock_done;

    @SerializedName("user")
    private UserInfoResult user;

    public List<CPCardItem> getDaily_list() {
        return daily_list;
    }

    public String getId() {
        return id;
    }

    public int getNow_day() {
        return now_day;
    }

    public UserInfoResult getRequest_user() {
        return request_user;
    }

    public UserInfoResult getUser() {
        return user;
    }

    public boolean isCp_clock_done() {
        return cp_clock_done;
    }

    public boolean isSelf_clock_done() {
        return self_clock_done;
    }

    public void setCp_clock_done(boolean cp_clock_done) {
        this.cp_clock_done = cp_clock_done;
    }

    public void setDaily_list(List<CPCardItem> daily_list) {
        this.daily_list = daily_list;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNow_day(int now_day) {
        this.now_day = now_day;
    }

    public void setRequest_user(UserInfoResult request_user) {
        this.request_user = request_user;
    }

    public void setSelf_clock_done(boolean self_clock_done) {
        this.self_clock_done = self_clock_done;
    }

    public void setUser(UserInfoResult user) {
        this.user = user;
    }

    /**
     * Static nested and Serializable, because the outer class is Serializable and Java
     * serialization needs every stored list element to be serializable too.
     */
    public static class CPCardItem implements Serializable {

        private static final long serialVersionUID = -4212826174799366280L;

        @SerializedName("content")
        private String content;

        @SerializedName("day")
        private int day;

        @SerializedName("done")
        private boolean done;

        @SerializedName("score")
        private int score;

        public String getContent() {
            return content;
        }

        public int getDay() {
            return day;
        }

        public int getScore() {
            return score;
        }

        public boolean isDone() {
            return done;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setDone(boolean done) {
            this.done = done;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }
}
