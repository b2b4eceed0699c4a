/*
 * Describes an owned vehicle item: id, name, description, entry info, days until expiry, and image
 * and SVGA animation URLs, plus the booleans isSlected and use, which both start false. With no
 * @SerializedName, a JSON reader such as Gson matches keys to these exact field names, underscores
 * included. Only enter_info lacks a setter, so it changes only through deserialization.
 */
package com.renranex.roar.entity;

import java.io.Serializable;

/**
 * 座驾
 *
 */
public class CarData implements Serializable {
    /**
     * desc and enter_info start as empty strings and stay so when the JSON omits their keys.
     */
    private String desc = "";
    private String enter_info = "";
    private int expire_days;
    private int id;
    private String name;
    private String pic_url;
    private String svga_url;
    private boolean isSlected = false;
    private boolean use = false;

    public String getDesc() {
        return desc;
    }

    public String getEnter_info() {
        return enter_info;
    }

    public int getExpire_days() {
        return expire_days;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getSvga_url() {
        return svga_url;
    }

    public boolean isSlected() {
        return isSlected;
    }

    public boolean isUse() {
        return use;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExpire_days(int expire_days) {
        this.expire_days = expire_days;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    /**
     * Writes the isSlected field; the getter is isSlected().
     */
    public void setSlected(boolean slected) {
        isSlected = slected;
    }

    public void setSvga_url(String svga_url) {
        this.svga_url = svga_url;
    }

    public void setUse(boolean use) {
        this.use = use;
    }
}
