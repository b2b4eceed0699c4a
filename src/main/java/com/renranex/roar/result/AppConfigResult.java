package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * App-wide settings the server hands out, kept by CacheManager once loaded.
 */
public class AppConfigResult extends BaseResult implements Serializable {

    /** The page the settings screen opens for the customer hotline / privacy entry. */
    @SerializedName("connect_telife_hotline")
    private String connectTelifeHotline;

    public String getConnectTelifeHotline() {
        return connectTelifeHotline;
    }

    public void setConnectTelifeHotline(String connectTelifeHotline) {
        this.connectTelifeHotline = connectTelifeHotline;
    }
}
