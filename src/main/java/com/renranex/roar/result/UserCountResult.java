/*
 * Holds one count from the JSON key user_count; an int, so a missing key reads as 0.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

public class UserCountResult extends BaseResult {

    @SerializedName("user_count")
    private int user_count;

    public int getUser_count() {
        return user_count;
    }

    public void setUser_count(int user_count) {
        this.user_count = user_count;
    }
}
