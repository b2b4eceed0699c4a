/*
 * Carries four values read straight from their same-named JSON keys, with no checks or derived
 * state, so callers see exactly what the reply sent.
 */
package com.renranex.roar.result;

import java.io.Serializable;

/**
 * First step of the captcha: its id and challenge.
 */
public class GTestApiOneResult extends BaseResult implements Serializable {
    /**
     * An int, not a boolean like new_captcha, so callers compare it against a number; an absent
     * key leaves 0.
     */
    private int success;
    private String gt;
    private String challenge;
    private boolean new_captcha;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getGt() {
        return gt;
    }

    public void setGt(String gt) {
        this.gt = gt;
    }

    public String getChallenge() {
        return challenge;
    }

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    public boolean isNew_captcha() {
        return new_captcha;
    }

    public void setNew_captcha(boolean new_captcha) {
        this.new_captcha = new_captcha;
    }
}
