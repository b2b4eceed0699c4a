/*
 * Adds one string read from the JSON key call_id to what BaseResult holds; it stays null when the
 * reply lacks that key.
 */
package com.renranex.roar.result;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

/**
 * The call waiting for the user's evaluation.
 */
public class GetEvaluateResult extends BaseResult implements Serializable {
    @SerializedName("call_id")
    private String callId;

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }
}
