/*
 * Describes a private-chat gift notification in the JSON shape Gson maps: an action string plus a
 * data object holding a gift count, a sender and recipient, the gift itself, a message id and a
 * scene. RCGiftNotifyMsg builds only the nested Data from a message's "data" member, so the outer
 * action is not filled on that path. Data, From and Gift are all Serializable, so a whole Data
 * graph can go through Java serialization.
 */
package io.rong.imkit.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PrivateChatGiftNotify {

    @SerializedName("action")
    private String action;

    @SerializedName("data")
    private Data mData;

    public String getAction() {
        return action;
    }

    /**
     * Never returns null: a missing data object is replaced by an empty Data, which is stored so
     * that repeated calls return the same instance.
     */
    public Data getmData() {
        if (mData == null) {
            mData = new Data();
        }
        return mData;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setmData(Data mData) {
        this.mData = mData;
    }

    public static class Data implements Serializable {

        /**
         * count     送礼数量
         * from      送礼者
         * gift      礼物
         * messageId 消息Id
         * scene     场景
         */

        private int count;
        private From from;
        private Gift gift;
        /**
         * An int here, unlike the String message_id in EscortNoMoneyIMResult.EscortNoMoney.
         */
        private int messageId;
        private String scene;
        /**
         * The recipient reuses the From type, so sender and recipient share the avatar, id,
         * nickname and sex fields.
         */
        private From to;

        public int getCount() {
            return count;
        }

        public From getFrom() {
            return from;
        }

        public Gift getGift() {
            return gift;
        }

        public int getMessageId() {
            return messageId;
        }

        public String getScene() {
            return scene;
        }

        public From getTo() {
            return to;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setFrom(From from) {
            this.from = from;
        }

        public void setGift(Gift gift) {
            this.gift = gift;
        }

        public void setMessageId(int messageId) {
            this.messageId = messageId;
        }

        public void setScene(String scene) {
            this.scene = scene;
        }

        public void setTo(From to) {
            this.to = to;
        }

        /**
         * Describes one participant; as in Data, its fields are matched by their own names:
         * avatar, id, nickname and sex.
         */
        public static class From implements Serializable {

            private String avatar;
            private int id;
            private String nickname;
            private int sex;

            public String getAvatar() {
                return avatar;
            }

            public int getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public int getSex() {
                return sex;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }
        }
    }

    public static class Gift implements Serializable {

        /**
         * A fixed serialVersionUID keeps Java-serialized Gift data readable after compatible
         * changes to the class.
         */
        private static final long serialVersionUID = -9177271185345053851L;
        //*加载特效番位*
        public static final int COMMON_TYPE = 0;               //普通特效
        public static final int COMMON_SPECIAL_TYPE = 1;       //特殊特效
        public static final int COMMON_MAGIC_TYPE = 5;         //魔法类型的
        public static final int COMMON_DISPEL_MAGIC_TYPE = 6;  //驱魔的

        public static final String SHOW_TYPE_DEFAULT = "DEFAULT";
        public static final String SHOW_TYPE_NOBILITY = "NOBILITY";
        public static final String SHOW_TYPE_RELATION = "RELATION";
        public static final String SHOW_TYPE_MAGIC = "MAGIC";

        /**
         * Primitive fields such as bonus, exp and price fall back to 0, and enable, sale and star
         * fall back to false, when their keys are absent.
         */
        @SerializedName("bonus")
        private int bonus;
        @SerializedName("desc")
        private String desc;
        @SerializedName("enable")
        private boolean enable;
        @SerializedName("exp")
        private int exp;
        /**
         * The JSON key is "sale" while the field is isSale; the setter is setSale and the getter
         * isSale().
         */
        @SerializedName("sale")
        private boolean isSale;
        /**
         * Mapped from the JSON key "id"; getmId and setmId keep the m prefix in their names.
         */
        @SerializedName("id")
        private int mId;
        /**
         * Each URL field (magic_affect_mp4_url, magic_mp4_url, mp4_url, pic_url, preview_url,
         * svga_url) maps one key to a String and stays null when that key is absent.
         */
        @SerializedName("magic_affect_mp4_url")
        private String magicAffectMp4Url;
        @SerializedName("magic_mp4_url")
        private String magicMp4Url;
        @SerializedName("mp4_url")
        private String mp4Url;
        @SerializedName("name")
        private String name;
        @SerializedName("pic_url")
        private String picUrl;
        @SerializedName("preview_url")
        private String previewUrl;
        @SerializedName("price")
        private int price;
        private boolean star;
        @SerializedName("svga_url")
        private String svgaUrl;
        @SerializedName("type")
        private int type;

        public int getBonus() {
            return bonus;
        }

        public String getDesc() {
            return desc;
        }

        public int getExp() {
            return exp;
        }

        public String getMagicAffectMp4Url() {
            return magicAffectMp4Url;
        }

        public String getMagicMp4Url() {
            return magicMp4Url;
        }

        public String getMp4Url() {
            return mp4Url;
        }

        public String getName() {
            return name;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getPreviewUrl() {
            return previewUrl;
        }

        public int getPrice() {
            return price;
        }

        public String getSvgaUrl() {
            return svgaUrl;
        }

        public int getType() {
            return type;
        }

        public int getmId() {
            return mId;
        }

        public boolean isEnable() {
            return enable;
        }

        public boolean isSale() {
            return isSale;
        }

        public boolean isStar() {
            return star;
        }

        public void setBonus(int bonus) {
            this.bonus = bonus;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public void setExp(int exp) {
            this.exp = exp;
        }

        public void setMagicAffectMp4Url(String magicAffectMp4Url) {
            this.magicAffectMp4Url = magicAffectMp4Url;
        }

        public void setMagicMp4Url(String magicMp4Url) {
            this.magicMp4Url = magicMp4Url;
        }

        public void setMp4Url(String mp4Url) {
            this.mp4Url = mp4Url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setPreviewUrl(String previewUrl) {
            this.previewUrl = previewUrl;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setSale(boolean isSale) {
            this.isSale = isSale;
        }

        public void setStar(boolean star) {
            this.star = star;
        }

        public void setSvgaUrl(String svgaUrl) {
            this.svgaUrl = svgaUrl;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setmId(int mId) {
            this.mId = mId;
        }
    }

}
