package com.renranex.roar.result;

import java.io.Serializable;

/**
 * What a balance refresh reports: the user's current resource (balance).
 */
public class LoginResult implements Serializable {
    private long resource;

    public LoginResult() {
    }

    public LoginResult(long resource) {
        this.resource = resource;
    }

    public long getResource() {
        return resource;
    }

    public void setResource(long resource) {
        this.resource = resource;
    }
}
