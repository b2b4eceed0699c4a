/*
 * Generic response envelope that adds one payload of caller-chosen type D, read from the JSON key
 * data, to whatever fields BaseResult already carries.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

public class DataResult<D> extends BaseResult {

    private static final long serialVersionUID = -2302942031651967454L;

    @SerializedName("data")
    protected D mData;

    public D getData() {
        return mData;
    }

    public void setData(D mData) {
        this.mData = mData;
    }
}
