/*
 * Holds one launch image entry. Gson fills the annotated fields from the JSON keys. The getters
 * for gotoVal and title return "" in place of null, while every other getter returns the raw
 * field. localPath is set by the app through a chaining setter. The object is Serializable, so it
 * can be stored whole and read back later.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LaunchImageData implements Serializable {

    /**
     * This must stay fixed so that stored instances can still be read back; if it changes,
     * deserializing old data throws InvalidClassException.
     */
    private static final long serialVersionUID = -6590773936667817610L;

    @SerializedName("_id")
    private long id;

    /**
     * The start and end values are copied exactly as sent, and nothing here checks that start
     * comes before end.
     */
    @SerializedName("stime")
    private long startTimeStamp;

    @SerializedName("etime")
    private long endTimeStamp;

    @SerializedName("pic_url")
    private String picUrl;

    /**
     * This field has no annotation, so Gson matches it only by the name localPath. When the
     * payload lacks that key it stays null until setLocalPath is called.
     */
    private String localPath;

    @SerializedName("web_url")
    private String webUrl;

    @SerializedName("title")
    private String title;

    @SerializedName("order")
    private int order;

    @SerializedName("goto_type")
    private long gotoType;

    /**
     * There is no setter for gotoVal, so it changes only through deserialization.
     */
    @SerializedName("goto_val")
    private String gotoVal;

    public long getEndTimeStamp() {
        return endTimeStamp;
    }

    public long getGotoType() {
        return gotoType;
    }

    public String getGotoVal() {
        // Returning "" for a missing value lets callers call string methods on it without a null
        // check.
        return null == gotoVal ? "" : gotoVal;
    }

    public long getId() {
        return id;
    }

    public String getLocalPath() {
        return localPath;
    }

    public int getOrder() {
        return order;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public long getStartTimeStamp() {
        return startTimeStamp;
    }

    public String getTitle() {
        return null == title ? "" : title;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setEndTimeStamp(long endTimeStamp) {
        this.endTimeStamp = endTimeStamp;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * This setter returns this, so the call can sit inside an expression, for example returning
     * the updated entry in one line.
     */
    public LaunchImageData setLocalPath(String localPath) {
        this.localPath = localPath;
        return  this;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setStartTimeStamp(long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    @Override
    public String toString() {
        // This prints the raw fields, so a missing title or gotoVal shows as null here even though
        // their getters return "".
        return "LaunchImageData{" +
                "id=" + id +
                ", startTimeStamp=" + startTimeStamp +
                ", endTimeStamp=" + endTimeStamp +
                ", picUrl='" + picUrl + '\'' +
                ", localPath='" + localPath + '\'' +
                ", webUrl='" + webUrl + '\'' +
                ", title='" + title + '\'' +
                ", order=" + order +
                ", gotoType=" + gotoType +
                ", gotoVal='" + gotoVal + '\'' +
                '}';
    }
}
