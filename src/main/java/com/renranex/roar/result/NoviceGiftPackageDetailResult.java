/*
 * A BaseResult holding one NoviceGoodsPack from "good_pack" together with a remain_count.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NoviceGiftPackageDetailResult extends BaseResult implements Serializable {
    /**
     * Serialization compares each class's UID only with that same class, so several classes
     * sharing this value does not conflict.
     */
    private static final long serialVersionUID = 2078130930078277283L;

    @SerializedName("good_pack")
    private NoviceRechargeGiftPackageResult.NoviceGoodsPack good_pack;
    @SerializedName("remain_count")
    private int remain_count;

    public NoviceRechargeGiftPackageResult.NoviceGoodsPack getGood_pack() {
        return good_pack;
    }

    public void setGood_pack(NoviceRechargeGiftPackageResult.NoviceGoodsPack good_pack) {
        this.good_pack = good_pack;
    }


    public int getRemain_count() {
        return remain_count;
    }

    public void setRemain_count(int remain_count) {
        this.remain_count = remain_count;
    }
}
