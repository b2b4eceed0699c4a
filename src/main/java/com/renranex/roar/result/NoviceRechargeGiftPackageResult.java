/*
 * A BaseResult for novice recharge gift packs: a pack list read from "items" plus remain_count and
 * remain_time. Each NoviceGoodsPack carries an id, a payment amount and a goods price as strings,
 * a status flag and a list of GiftGood. Each GiftGood has a name, count, picture URL and type
 * string. getTypeUnit turns that type into the unit word shown beside the count.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NoviceRechargeGiftPackageResult extends BaseResult implements Serializable {


    private static final long serialVersionUID = 2078130930078277283L;

    /**
     * The field name differs from the JSON key "items". It stays null when the key is missing, and
     * the getter returns it unchanged.
     */
    @SerializedName("items")
    private List<NoviceGoodsPack> noviceGoodsPack;

    @SerializedName("remain_count")
    private int remain_count;

    /**
     * This is kept as sent; nothing in this class counts it down or compares it.
     */
    @SerializedName("remain_time")
    private int remain_time;

    public int getRemain_time() {
        return remain_time;
    }

    public void setRemain_time(int remain_time) {
        this.remain_time = remain_time;
    }


    public List<NoviceGoodsPack> getNoviceGoodsPack() {
        return noviceGoodsPack;
    }

    public void setNoviceGoodsPack(List<NoviceGoodsPack> noviceGoodsPack) {
        this.noviceGoodsPack = noviceGoodsPack;
    }


    public int getRemain_count() {
        return remain_count;
    }

    public void setRemain_count(int remain_count) {
        this.remain_count = remain_count;
    }


    /**
     * There is no explicit serialVersionUID here, so the JVM derives one from the class shape.
     * Adding or removing members changes it and makes previously stored instances unreadable.
     */
    public static class GiftGood implements Serializable {
        /**
         * These constants are the type strings that getTypeUnit compares against. GEM_TYPE has no
         * branch there, so a "GEM" item gets "".
         */
        public static final String GIFT_TYPE = "GIFT";
        public static final String COIN_TYPE = "COIN";
        public static final String EXP_TYPE = "EXP";
        public static final String FRAME_TYPE = "FRAME";
        public static final String CAR_TYPE = "CAR";
        public static final String ROOM_SPEECH_BUBBLE_TYPE = "ROOM_SPEECH_BUBBLE";
        public static final String HOME_FLOAT_TYPE = "HOME_FLOAT";
        public static final String GEM_TYPE = "GEM";


        @SerializedName("name")
        private String name;

        @SerializedName("count")
        private int count;

        @SerializedName("pic_url")
        private String pic_url;

        @SerializedName("type")
        private String type;


        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * 道具类型对应的单位，未知类型返回空串
         */
        public String getTypeUnit(){
            // Each comparison puts the constant first, so a null type falls through to the else
            // branch and returns "" instead of throwing.
            if (COIN_TYPE.equals(type)) {
                return "分贝";
            } else if (EXP_TYPE.equals(type)) {
                return "财富值";
            } else if (GIFT_TYPE.equals(type)) {
                return "个";
            } else if (FRAME_TYPE.equals(type) || CAR_TYPE.equals(type) || ROOM_SPEECH_BUBBLE_TYPE.equals(type) || HOME_FLOAT_TYPE.equals(type)) {
                return "天";
            }else {
                // Matching is exact and case-sensitive, so "coin" or any unlisted type returns "".
                return "";
            }
        }
    }


    /**
     * Like GiftGood, this class relies on a JVM-computed serialVersionUID, so changing its members
     * breaks reading stored copies.
     */
    public static class NoviceGoodsPack implements Serializable {

        @SerializedName("id")
        private String id;

        /**
         * payment_amount and goods_price stay strings. Any caller doing arithmetic on them must
         * parse them and handle badly formatted values.
         */
        @SerializedName("payment_amount")
        private String payment_amount;

        @SerializedName("goods_price")
        private String goods_price;

        /**
         * When the key is missing, this primitive stays false.
         */
        @SerializedName("status")
        private boolean status;

        /**
         * This is package-private with no default, so getGoods returns null when the pack lists no
         * goods.
         */
        @SerializedName("goods")
        List<GiftGood> goods;

        public List<GiftGood> getGoods() {
            return goods;
        }

        public void setGoods(List<GiftGood> goods) {
            this.goods = goods;
        }


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPayment_amount() {
            return payment_amount;
        }

        public void setPayment_amount(String payment_amount) {
            this.payment_amount = payment_amount;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }

}
