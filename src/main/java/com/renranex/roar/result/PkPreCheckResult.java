/*
 * A BaseResult carrying the "remain_count" value as remainCount, which reads 0 when the key is
 * absent.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

public class PkPreCheckResult extends BaseResult{

    @SerializedName("remain_count")
    private int remainCount;

    public int getRemainCount() {
        return remainCount;
    }

    public void setRemainCount(int remainCount) {
        this.remainCount = remainCount;
    }

}
