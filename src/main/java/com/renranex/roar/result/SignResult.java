/*
 * Holds the outcome of a sign-in: awards and pay rewards from the "awards" and "pay" arrays, a
 * type, and a dlgType integer. The two list getters create and keep an empty list when the key was
 * absent. Each Rewards turns itself into a display string with getRewardStr.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SignResult extends BaseResult {
    /**
     * Not annotated and starts at 0, so it reads 0 unless setDlgType runs or a key named dlgType
     * is present.
     */
    private int dlgType = 0;
    @SerializedName("awards")
    private List<Rewards> awards;
    @SerializedName("pay")
    private List<Rewards> pays;

    @SerializedName("type")
    String type;


    public static class Rewards implements Serializable {
        @SerializedName("id")
        int id;
        int num;
        @SerializedName("type")
        String type;

        String giftName;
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
         * String concatenation writes a null giftName as "null", so a GIFT with no name and num 2
         * gives "nullx2". CAR and FRAME both build giftName plus num plus 天. BALANCE ignores
         * giftName, so num 100 gives "100分贝". Any other type, including COIN, gives an empty
         * string.
         */
        public String getRewardStr() {
            if("GIFT".equals(type))
            {
                return giftName+"x"+num;
            }else if("CAR".equals(type))
            {
                return giftName + num + "天";
            }else if("FRAME".equals(type))
            {
                return giftName + num + "天";
            }else if("BALANCE".equals(type))
            {
                return num+"分贝";
            }else
            {
                return "";
            }
        }

        public String getType() {
            return type;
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

    public List<Rewards> getAwards() {
        if(awards == null){
            awards = new ArrayList<>();
        }
        return awards;
    }

    public int getDlgType() {
        return dlgType;
    }

    public List<Rewards> getPay() {
        if(pays == null){
            pays = new ArrayList<>();
        }
        return pays;
    }

    public String getType() {
        return type;
    }

    public void setDlgType(int dlgType) {
        this.dlgType = dlgType;
    }

    public void setType(String type) {
        this.type = type;
    }
}
