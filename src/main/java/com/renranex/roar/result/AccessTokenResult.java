/*
 * Holds a login token response. Gson fills the token, refresh token, lifetime, profile fields and
 * first-login flag from their JSON keys, and the code and message come from BaseResult. Calling
 * update() stamps the local time and hands the token to CacheManager. getExpiresIn() scales the
 * stored lifetime by 1000 so it is on the same millisecond scale as that stamp.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;
import com.renranex.roar.storage.cache.CacheManager;

import java.io.Serializable;

public class AccessTokenResult extends BaseResult implements Serializable {
    private static final long serialVersionUID = 2078130930078277283L;

    @SerializedName("access_token")
    private String mToken;

    @SerializedName("refresh_token")
    private String mRefreshTtoken;

    @SerializedName("expires_in")
    private long expiresIn;

    @SerializedName("updateTime")
    private long updateTime;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("first_auth")
    private boolean isFirst;

    public AccessTokenResult() {
    }

    public String getAccessToken() {
        return mToken;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getExpiresIn() {
        // Example: an expires_in of 7200 is returned as 7,200,000.
        return expiresIn*1000L;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRefreshTtoken() {
        return mRefreshTtoken;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public boolean isFirstLogin() {
        return isFirst;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Call this after a new token arrives; until then updateTime stays 0 unless the JSON supplied
     * updateTime.
     */
    public void update() {
        updateTime = System.currentTimeMillis();
        CacheManager.addAccessToken(mToken);
    }
}
