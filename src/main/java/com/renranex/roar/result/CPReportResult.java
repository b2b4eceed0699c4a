/*
 * Report response with two users, a score, a time string, an odds value and a clock_ok_count. Its
 * two user getters never return null: a missing user is replaced by a new empty UserInfoResult.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

public class CPReportResult extends BaseResult {
    private static final long serialVersionUID = 9029775494100608146L;
    @SerializedName("request_user")
    private UserInfoResult request_user;

    @SerializedName("score")
    private int score;

    @SerializedName("user")
    private UserInfoResult user;

    /**
     * Time stays a raw string here, with no parsing.
     */
    @SerializedName("time")
    private String time;

    @SerializedName("odds")
    private int odds;

    @SerializedName("clock_ok_count")
    private int clock_ok_count;

    public int getClock_ok_count() {
        return clock_ok_count;
    }

    public int getOdds() {
        return odds;
    }

    public UserInfoResult getRequest_user() {
        // The created object is stored, so later calls return the same instance and changes made
        // through it persist. After setRequest_user(null), the next call creates a fresh empty
        // one.
        if(request_user==null){
            request_user=new UserInfoResult();
        }
        return request_user;
    }

    public int getScore() {
        return score;
    }

    public String getTime() {
        return time;
    }

    public UserInfoResult getUser() {
        // Same stored lazy fallback as getRequest_user.
        if(user==null){
            user=new UserInfoResult();
        }
        return user;
    }

    public void setClock_ok_count(int clock_ok_count) {
        this.clock_ok_count = clock_ok_count;
    }

    public void setOdds(int odds) {
        this.odds = odds;
    }

    public void setRequest_user(UserInfoResult request_user) {
        this.request_user = request_user;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUser(UserInfoResult user) {
        this.user = user;
    }
}
