// Stand-in for the GeeTest GT3 captcha callbacks (com.geetest.sdk.GT3Listener).
package com.geetest.sdk;

public abstract class GT3Listener {
    /** The captcha button was tapped: the app fetches its first-step (API1) data now. */
    public abstract void onButtonClick();

    public abstract void onSuccess(String result);

    public abstract void onFailed(GT3ErrorBean errorBean);

    public abstract void onClosed(int num);

    public abstract void onStatistics(String result);

    public abstract void onReceiveCaptchaCode(int code);

    public void onDialogReady(String duration) {
    }

    /** The user solved the captcha: result holds geetest_challenge/validate/seccode. */
    public void onDialogResult(String result) {
    }
}
