/*
 * Serializable holder for the fields of a mini-program share card: title, description, picture
 * URL, webpage URL, page path, userName and miniprogramType. Gson binds each one to a JSON key of
 * the same name. The class adds no logic, so values reach the caller exactly as they were
 * deserialized.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 分享到微信小程序
 *
 */
public class ShareToMiniBean implements Serializable {

    @SerializedName("description")
    private String description;
    /**
     * An int, so an absent "miniprogramType" key leaves it at 0 rather than null, which cannot be
     * told apart from an explicit 0.
     */
    @SerializedName("miniprogramType")
    private int miniprogramType;
    @SerializedName("path")
    private String path;
    @SerializedName("picUrl")
    private String picUrl;
    @SerializedName("title")
    private String title;
    /**
     * The keys in this class are camelCase, matching the field names, unlike the snake_case keys
     * used by most other responses here.
     */
    @SerializedName("userName")
    private String userName;
    @SerializedName("webpageUrl")
    private String webpageUrl;

    public String getDescription() {
        return description;
    }

    public int getMiniprogramType() {
        return miniprogramType;
    }

    public String getPath() {
        return path;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMiniprogramType(int miniprogramType) {
        this.miniprogramType = miniprogramType;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWebpageUrl(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }
}
