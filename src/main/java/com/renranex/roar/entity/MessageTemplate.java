/*
 * Models a templated room message: kind strings for action, style and type, a link and a source,
 * an untyped extras map, a list of ItemsBean text and image segments, and sender and receiver ids.
 * Gson calls the no-argument constructor, so the gongxi fields and remainTime start at their
 * initializer values and keep them unless JSON or a setter changes them. The constructor always
 * passes 1 to BaseRoomMsg. getItems never returns null, because it creates and stores an empty
 * list on first use.
 */
package com.renranex.roar.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MessageTemplate extends RoomFeedMsg.BaseRoomMsg  implements Serializable {
    private static final long serialVersionUID = 910086996508592115L;
    /**
     * Each constant's value is its own name spelled exactly as written, including SMALL_HRON. Any
     * string compared against these must match that spelling.
     */
    public static final String ROOM_ROCKET_DETONATE = "ROOM_ROCKET_DETONATE";//火箭爆炸
    public static final String PK = "PK";//PK
    public static final String PD = "PD";//PD
    public static final String GIFT = "GIFT";//礼物
    public static final String LUCKY_GIFT = "LUCKY_GIFT";//幸运礼物
    public static final String EASTER_EGG = "EASTER_EGG";//彩蛋
    public static final String SMALL_HRON = "SMALL_HRON"; //小喇叭
    public static final String BIG_HORN = "BIG_HORN";//大喇叭
    public static final String LEVEL_UP = "LEVEL_UP"; //升级
    public static final String LEVEL_TITLE_UP = "LEVEL_TITLE_UP"; //个人 等级称号 升级
    public static final String RELATION_GIFT_RED_PACKET = "RELATION_GIFT_RED_PACKET"; //关系礼物 红包
    public static final String JIN_LI_COME = "JIN_LI_COME"; //锦鲤来了
    public static final String EGG = "EGG";
    public static final String SHUIHU = "SHUIHU";
    public static final String XXL = "XXL"; //xxl
    public static final String ENTER_ROOM = "ENTER_ROOM";

    @SerializedName("action")
    private String action;
    @SerializedName("style")
    private String style;
    @SerializedName("type")
    private String type;
    @SerializedName("href")
    private String href;
    @SerializedName("source")
    private String source;
    /**
     * Values are untyped Objects. Under Gson's default handling, JSON numbers come back as Double
     * and nested objects as maps, so callers must cast and convert.
     */
    @SerializedName("extras")
    private Map<String, Object> extras;
    @SerializedName("items")
    private List<ItemsBean> items;
    private int receiverId;
    private int senderId;

    /**
     * These three fields have initializers and no annotation. A fresh instance reads false, -1 and
     * 10 until JSON with matching key names or a setter changes them.
     */
    private boolean gongxiFlag = false;
    private int gongxiBtnType = -1;
    private int remainTime = 10 ;
    public MessageTemplate() {
        // The 1 is the same for every instance and does not depend on the type field read from
        // JSON.
        super(1);
    }

    public String getAction() {
        return action;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public int getGongxiBtnType() {
        return gongxiBtnType;
    }

    public String getHref() {
        return href;
    }

    public List<ItemsBean> getItems() {
        // Stores the new empty list, so later calls return that same instance and items added
        // through it persist. After setItems(null), the next call creates a fresh list.
        if(null == items){
            items = new ArrayList<>();
        }
        return items;
    }

    public int getReceiverId() {
        return receiverId;
    }

    public int getRemainTime() {
        return remainTime;
    }

    public int getSenderId() {
        return senderId;
    }

    public String getSource() {
        return source;
    }

    public String getStyle() {
        return style;
    }

    public String getType() {
        return type;
    }

    public boolean isGongxiFlag() {
        return gongxiFlag;
    }


    /**
     * Reads the same field as isGongxiFlag, so the two accessors always agree.
     */
    public boolean getGongxiFlag() {

        return gongxiFlag;

    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }

    public void setGongxiBtnType(int gongxiBtnType) {
        this.gongxiBtnType = gongxiBtnType;
    }

    public void setGongxiFlag(boolean gongxiFlag) {
        this.gongxiFlag = gongxiFlag;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setReceiverId(int receiverId) {
        this.receiverId = receiverId;
    }

    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Static nested class, so unlike an inner class it holds no reference to a MessageTemplate. It
     * can be created and serialized on its own.
     */
    public static class ItemsBean  implements Serializable {
        private static final long serialVersionUID = -5446907411181012317L;
        private String alpha;
        @SerializedName("color")
        private String color;
        /**
         * An int, so a missing color_type key reads as 0.
         */
        @SerializedName("color_type")
        private int colorType;
        @SerializedName("href")
        private String href;
        @SerializedName("img")
        private String img;
        @SerializedName("text")
        private String text;

        public String getAlpha() {
            return alpha;
        }

        public String getColor() {
            return color;
        }

        public int getColorType() {
            return colorType;
        }

        public String getHref() {
            return href;
        }

        public String getImg() {
            return img;
        }

        public String getText() {
            return text;
        }

        public void setAlpha(String alpha) {
            this.alpha = alpha;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setColorType(int colorType) {
            this.colorType = colorType;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
