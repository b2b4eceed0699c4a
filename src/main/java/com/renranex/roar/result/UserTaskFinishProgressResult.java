package com.renranex.roar.result;

import java.io.Serializable;

/**
 * Progress of the user's task ("UN_RECEIVE" when a reward waits).
 */
public class UserTaskFinishProgressResult extends BaseResult implements Serializable {
    private String progress;

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }
}
