/*
 * Holds the reply for a returning user: a total value, the awards granted, a list of day values
 * under qiandao_info, the user's nickname and avatar, and a type string. Gson fills each field
 * from the JSON key named in @SerializedName. In the nested classes, fields without an annotation
 * are filled from keys matching their own names. The three static nested classes each implement
 * Serializable themselves.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RegressionUserResult extends BaseResult {

    /**
     * total_price : 0
     * awards : [{"id":41,"num":"1","desc":"被唤回","type":"gift","unit":"个"}]
     * qiandao_info : {"day_values":["2","5","7","12","15","20","25"]}
     * type : not_online
     */

    @SerializedName("total_price")
    int totalPrice;
    @SerializedName("awards")
    List<RegressionAwards> awards;
    /**
     * The JSON value is an object wrapping the list, so callers reach the strings through
     * getDayValues().getDayValues().
     */
    @SerializedName("qiandao_info")
    DayValues dayValues;
    /**
     * Absent from the sample above; it stays null when the reply has no user_info key.
     */
    @SerializedName("user_info")
    RegressionUserInfo userInfo;
    @SerializedName("type")
    String type; //类型，online或者not_online

    public List<RegressionAwards> getAwards() {
        return awards;
    }

    public void setAwards(List<RegressionAwards> awards) {
        this.awards = awards;
    }

    public com.renranex.roar.result.RegressionUserResult.DayValues getDayValues() {
        return dayValues;
    }

    public void setDayValues(com.renranex.roar.result.RegressionUserResult.DayValues dayValues) {
        this.dayValues = dayValues;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public com.renranex.roar.result.RegressionUserResult.RegressionUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(com.renranex.roar.result.RegressionUserResult.RegressionUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * One award entry. id, num, desc, type and unit are matched by their own field names, while
     * picUrl comes from pic_url.
     */
    public static class RegressionAwards implements Serializable{
        /**
         * id : 41
         * num : 1
         * desc : 被唤回
         * type : gift
         * unit : 个
         */


        private int id;
        /**
         * Kept as a String because the reply sends it quoted, as with "1" in the sample, so
         * callers must parse it before doing arithmetic.
         */
        private String num;
        @SerializedName("pic_url")
        private String picUrl;
        private String desc;
        private String type;
        private String unit;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }

    /**
     * Each day value arrives as a string, such as "2" or "25" in the sample. Numeric comparisons
     * need parsing first, since as text "12" sorts before "2".
     */
    public static class DayValues implements Serializable {
        /**
         * day_values : ["2","5","7","12","15","20","25"]
         */

        @SerializedName("day_values")
        private List<String> dayValues;

        public List<String> getDayValues() {
            return dayValues;
        }

        public void setDayValues(List<String> dayValues) {
            this.dayValues = dayValues;
        }
    }

    /**
     * Nickname and avatar are read from keys with the same names and are null when absent.
     */
    public static class RegressionUserInfo implements Serializable {

        private String nickname;
        private String avatar;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
