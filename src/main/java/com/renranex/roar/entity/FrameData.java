/*
 * Describes a frame item: id, name, description, expiry days, image, preview and SVGA URLs, plus
 * isSlected and use flags that both start false. It implements MultiItemEntity so a multi-type
 * adapter can display it.
 */
package com.renranex.roar.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class FrameData implements Serializable, MultiItemEntity{
    /**
     * Starts as an empty string, so getDesc returns non-null unless setDesc is given null.
     */
    private String desc = "";

    private int expire_days;
    private int id;
    private String name;
    private String pic_url;
    private String preview_url;
    /**
     * isSlected and use are separate flags; setting one leaves the other unchanged.
     */
    private boolean isSlected = false;
    private boolean use=false;//是否正在使用

    private String svga_url;

    @Override
    public int getItemType() {
        // Returns 0 for every frame regardless of its fields, so all FrameData rows share one view
        // type.
        return 0;
    }

    public String getDesc() {
        return desc;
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

    public String getPreview_url() {
        return preview_url;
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

    public void setPreview_url(String preview_url) {
        this.preview_url = preview_url;
    }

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
