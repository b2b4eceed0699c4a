package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

/**
 * A server reply carrying its payload under "data".
 */
public class BaseDataResponse<T> extends BaseResult {
    @SerializedName("data")
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
