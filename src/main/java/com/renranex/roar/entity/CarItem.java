/*
 * A vehicle listed in the shop, as plain getters and setters: id, name, description, entry info,
 * price, source, and image and SVGA URLs. With no @SerializedName, a JSON reader such as Gson maps
 * keys to these exact field names, so pic_url and svga_url keep their snake_case spelling.
 */
package com.renranex.roar.entity;

import java.io.Serializable;

/**
 * 商城座驾Item
 *
 */
public class CarItem implements Serializable {
    private String desc;
    private String enter_info;
    private int id;
    private String name;
    /**
     * An int, unlike RewardData's double price, so it holds whole amounts only.
     */
    private int price;
    private String source;
    private String pic_url;
    private String svga_url;

    public String getDesc() {
        return desc;
    }

    public String getEnter_info() {
        return enter_info;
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

    public int getPrice() {
        return price;
    }

    public String getSource() {
        return source;
    }

    public String getSvga_url() {
        return svga_url;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEnter_info(String enter_info) {
        this.enter_info = enter_info;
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

    public void setPrice(int price) {
        this.price = price;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSvga_url(String svga_url) {
        this.svga_url = svga_url;
    }
}
