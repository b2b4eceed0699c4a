/*
 * Reads one flag from the JSON key switch, a Java keyword, into switchRet; false when absent.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

public class SwitchResult extends BaseResult{

    @SerializedName("switch")
    private boolean switchRet;

    public boolean isSwitchRet() {
        return switchRet;
    }

    public void setSwitchRet(boolean switchRet) {
        this.switchRet = switchRet;
    }
}
