/*
 * Describes one award item as Gson reads it from JSON, and by extending BaseResult it also carries
 * BaseResult's members. Field names keep the JSON's snake_case spelling, and each @SerializedName
 * repeats its key, so the mapping still holds if a field is renamed.
 */
package com.renranex.roar.entity;

import com.google.gson.annotations.SerializedName;
import com.renranex.roar.result.BaseResult;

import java.io.Serializable;

/**
 * 奖品
 *
 */
public class AwardData extends BaseResult implements Serializable {
    @SerializedName("award_id")
    private int award_id;
    @SerializedName("desc")
    private String desc;
    /**
     * A primitive boolean, so it reads false when the display key is absent.
     */
    @SerializedName("display")
    private boolean display;
    @SerializedName("id")
    private int id;
    @SerializedName("num")
    private int num;
    @SerializedName("pic_url")
    private String pic_url;
    @SerializedName("type")
    private String type;

    public int getAward_id() {
        return award_id;
    }

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    public int getNum() {
        return num;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getType() {
        return type;
    }

    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public void setType(String type) {
        this.type = type;
    }
}
