/*
 * Holds a sign-in response: the sign-in day count and type, daily and total values as strings, a
 * gift package of Rewards, and a list of RoomData. Unlike SignInfoResult, the getters return
 * fields as deserialized, so any absent list or object reads as null. Rewards formats each award
 * for display: getRewardStr builds an amount string and getTypeUnit gives only the unit. The two
 * cover different sets of types, so adding an award type means updating both.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;
import com.renranex.roar.entity.RoomData;

import java.io.Serializable;
import java.util.List;

public class SignInfoResultV2 extends BaseResult {

    /**
     * Candidate values for getQiandao_type(); nothing in this class compares against them.
     */
    public static final String NEWUSER_TYPE = "NEWUSER";
    public static final String DAY_TYPE = "DAY";

    @SerializedName("qiandao_package")
    QiandaoPackage qiandaoPackage; // 签到好礼

    @SerializedName("qiandao_days")  // 签到天数
    int qiandao_days;

    @SerializedName("qiandao_type")  // 签到类型
    String qiandao_type;

    @SerializedName("daily_values")  // 每日签到结果
    List<String> daily_values;

    /**
     * Kept as a String as sent; nothing here parses it as a number.
     */
    @SerializedName("total_value")   // 累计值
    String total_value;

    @SerializedName("room_infos")   // 房间列表
    List<RoomData> room_infos;

    public List<String> getDaily_values() {
        return daily_values;
    }

    public QiandaoPackage getQiandaoPackage() {
        return qiandaoPackage;
    }

    public int getQiandao_days() {
        return qiandao_days;
    }

    public String getQiandao_type() {
        return qiandao_type;
    }

    public List<RoomData> getRoom_infos() {
        return room_infos;
    }

    public String getTotal_value() {
        return total_value;
    }

    public void setDaily_values(List<String> daily_values) {
        this.daily_values = daily_values;
    }

    public void setQiandaoPackage(QiandaoPackage qiandaoPackage) {
        this.qiandaoPackage = qiandaoPackage;
    }

    public void setQiandao_days(int qiandao_days) {
        this.qiandao_days = qiandao_days;
    }

    public void setQiandao_type(String qiandao_type) {
        this.qiandao_type = qiandao_type;
    }

    public void setRoom_infos(List<RoomData> room_infos) {
        this.room_infos = room_infos;
    }

    public void setTotal_value(String total_value) {
        this.total_value = total_value;
    }

    public static class QiandaoPackage implements Serializable {

        @SerializedName("awards")
        List<Rewards> awards;

        @SerializedName("value")
        String value;

        public List<Rewards> getAwards() {
            return awards;
        }

        public String getValue() {
            return value;
        }

        public void setAwards(List<Rewards> awards) {
            this.awards = awards;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Distinct from SignResult.Rewards: here "name" and "pic_url" are bound to giftName and
     * giftPic by annotation.
     */
    public static class Rewards implements Serializable {

        @SerializedName("id")
        int id;
        @SerializedName("num")
        int num;
        @SerializedName("type")
        String type;
        @SerializedName("name")
        String giftName;
        @SerializedName("pic_url")
        String giftPic;

        public String getGiftName() {
            return giftName;
        }

        public String getGiftPic() {
            return giftPic;
        }

        public int getId() {
            return id;
        }

        public int getNum() {
            return num;
        }

        /**
         * Prefixes "x" to num and adds a suffix only for timed items and EXP. FRAME with num 3
         * gives "x3天" and EXP with 50 gives "x50财富值", while GIFT, COIN or GEM with 5 give "x5". A
         * null or unknown type returns an empty string, and equals on the literal keeps null from
         * throwing.
         */
        public String getRewardStr() {
            if("GIFT".equals(type))
            {
                return "x"+num;
            }else if("FRAME".equals(type) || "CAR".equals(type) || "ROOM_SPEECH_BUBBLE".equals(type) || "HOME_FLOAT".equals(type))
            {
                return "x"+num+"天";
            }else if("COIN".equals(type))
            {
                return "x"+num;
            }else if("EXP".equals(type))
            {
                return "x"+num+"财富值";
            }else if("GEM".equals(type))
            {
                return "x"+num;
            }else
            {
                return "";
            }
        }

        public String getType() {
            return type;
        }

        public String getTypeUnit() {
            // Returns only a unit, and covers a different set of types than getRewardStr. COIN
            // gives 分贝 here though getRewardStr adds no unit for it, while GEM, null and any other
            // type give an empty string.
            String str = "";
            if("COIN".equals(type))
            {
                str = "分贝";
            }else
            if("EXP".equals(type))
            {
                str = "财富值";
            }else
            if("GIFT".equals(type))
            {
                str = "个";
            }else
            if("FRAME".equals(type) || "CAR".equals(type) || "ROOM_SPEECH_BUBBLE".equals(type) || "HOME_FLOAT".equals(type))
            {
                str = "天";
            }
            return str;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public void setGiftPic(String giftPic) {
            this.giftPic = giftPic;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
