package com.renranex.roar.result;

import java.io.Serializable;

/**
 * Second step of the captcha: the check's answer.
 */
public class GTestApiTwoResult extends BaseResult implements Serializable {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
