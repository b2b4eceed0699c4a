/*
 * A BaseResult exposing the current MVP user record, a boolean mvp flag and an integer gap. All
 * three are read-only once Gson has filled them.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

public class MyMVPResult extends BaseResult {

    @SerializedName("mvp_user")
    private LiveRoomInfoResult.Mvp curMvpUser;

    @SerializedName("mvp")
    private boolean mvp;

    @SerializedName("gap")
    private int gap;

    public LiveRoomInfoResult.Mvp getCurMvpUser() {
        return curMvpUser;
    }

    public int getGap() {
        return gap;
    }

    public boolean isMvp() {
        return mvp;
    }
}
