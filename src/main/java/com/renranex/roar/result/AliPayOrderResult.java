/*
 * Order response holding a body string and a trade_id next to BaseResult's code and message; both
 * stay null when their keys are missing.
 */
package com.renranex.roar.result;

import com.google.gson.annotations.SerializedName;

public class AliPayOrderResult extends BaseResult {
    @SerializedName("body")
    private String body;

    @SerializedName("trade_id")
    private String trade_id;

    public String getBody() {
        return body;
    }

    public String getTrade_id() {
        return trade_id;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setTrade_id(String trade_id) {
        this.trade_id = trade_id;
    }
}
