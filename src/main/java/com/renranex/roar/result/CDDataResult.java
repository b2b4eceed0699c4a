/*
 * Response with an integer cd, a daily_limit flag, counts for today and remaining, and a list of
 * last_users, each a UserInfoResult. Getters return fields as stored, so absent numbers read 0 and
 * the flag reads false.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CDDataResult extends BaseResult {
    @SerializedName("cd")
    private int cd;

    @SerializedName("daily_limit")
    private boolean daily_limit;

    /**
     * Unlike the list classes with getDataList, this getter has no empty-list fallback, so a
     * missing last_users key leaves it null.
     */
    @SerializedName("last_users")
    private List<UserInfoResult> last_users;

    @SerializedName("remaining_count")
    private int remaining_count;

    @SerializedName("today_count")
    private int today_count;

    public int getCd() {
        return cd;
    }

    public List<UserInfoResult> getLast_users() {
        return last_users;
    }

    public int getRemaining_count() {
        return remaining_count;
    }

    public int getToday_count() {
        return today_count;
    }

    public boolean isDaily_limit() {
        return daily_limit;
    }

    public void setCd(int cd) {
        this.cd = cd;
    }

    public void setDaily_limit(boolean daily_limit) {
        this.daily_limit = daily_limit;
    }

    public void setLast_users(List<UserInfoResult> last_users) {
        this.last_users = last_users;
    }

    public void setRemaining_count(int remaining_count) {
        this.remaining_count = remaining_count;
    }

    public void setToday_count(int today_count) {
        this.today_count = today_count;
    }
}
