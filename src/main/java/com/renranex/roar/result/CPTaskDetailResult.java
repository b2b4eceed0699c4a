/*
 * Task detail response: an id, a score, two users, three done flags for the chat, gift and clock
 * tasks, and integer data for the chat and gift tasks. Every accessor returns its field unchanged,
 * so absent numbers read 0, absent flags read false and absent users are null.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

public class CPTaskDetailResult extends BaseResult {
    private static final long serialVersionUID = 1317149367217713311L;

    @SerializedName("request_user")
    private UserInfoResult request_user;

    @SerializedName("score")
    private int score;

    @SerializedName("user")
    private UserInfoResult user;

    @SerializedName("id")
    private String id;

    /**
     * The boolean getters for these flags use a get prefix instead of is, so anything resolving
     * them by name must use getChat_task_ok and its siblings.
     */
    @SerializedName("chat_task_ok")
    private boolean chat_task_ok;
    @SerializedName("gift_task_ok")
    private boolean gift_task_ok;
    @SerializedName("clock_task_ok")
    private boolean clock_task_ok;

    /**
     * Only chat and gift have a data count; the clock task has just its done flag.
     */
    @SerializedName("chat_task_data")
    private int chat_task_data;

    @SerializedName("gift_task_data")
    private int gift_task_data;

    public int getChat_task_data() {
        return chat_task_data;
    }

    public boolean getChat_task_ok() {
        return chat_task_ok;
    }

    public boolean getClock_task_ok() {
        return clock_task_ok;
    }

    public int getGift_task_data() {
        return gift_task_data;
    }

    public boolean getGift_task_ok() {
        return gift_task_ok;
    }

    public String getId() {
        return id;
    }

    /**
     * Unlike CPReportResult, no empty UserInfoResult is created here, so callers must check for
     * null.
     */
    public UserInfoResult getRequest_user() {
        return request_user;
    }

    public int getScore() {
        return score;
    }

    public UserInfoResult getUser() {
        return user;
    }

    public void setChat_task_data(int chat_task_data) {
        this.chat_task_data = chat_task_data;
    }

    public void setChat_task_ok(boolean chat_task_ok) {
        this.chat_task_ok = chat_task_ok;
    }

    public void setClock_task_ok(boolean clock_task_ok) {
        this.clock_task_ok = clock_task_ok;
    }

    public void setGift_task_data(int gift_task_data) {
        this.gift_task_data = gift_task_data;
    }

    public void setGift_task_ok(boolean gift_task_ok) {
        this.gift_task_ok = gift_task_ok;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRequest_user(UserInfoResult request_user) {
        this.request_user = request_user;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setUser(UserInfoResult user) {
        this.user = user;
    }
}
