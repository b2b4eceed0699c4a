/*
 * Response carrying a single tips string next to the code and message inherited from BaseResult;
 * tips is null when the JSON omits it.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccuseResult extends BaseResult implements Serializable {

    private static final long serialVersionUID = 2078130930078277283L;

    @SerializedName("tips")
    private String tips;

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
