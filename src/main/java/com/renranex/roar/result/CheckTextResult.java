package com.renranex.roar.result;

import java.io.Serializable;

/**
 * Whether a text passed the content check.
 */
public class CheckTextResult extends BaseResult implements Serializable {
    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
