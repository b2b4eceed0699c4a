/*
 * A BaseResult with a single finish_status flag. A primitive boolean is used, so it reads false
 * when the key is absent.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NoviceTaskFinishStatusResult extends BaseResult implements Serializable {
    private static final long serialVersionUID = 2078130930078277283L;

    public boolean isFinish_status() {
        return finish_status;
    }

    public void setFinish_status(boolean finish_status) {
        this.finish_status = finish_status;
    }

    @SerializedName("finish_status")
    private boolean finish_status;
}
