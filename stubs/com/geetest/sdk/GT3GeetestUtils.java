// Stand-in for the GeeTest GT3 captcha driver (com.geetest.sdk.GT3GeetestUtils).
package com.geetest.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/**
 * Runs the custom flow: startCustomFlow asks the app for its first-step data (onButtonClick), and
 * getGeetest then starts the captcha. The captcha itself is served from GeeTest's servers, which
 * this build cannot reach, so it ends in onFailed (after API1 data arrived) or onFailed with the
 * API1 error (when there was none). When API1 says success 0 (the app's server can't reach GeeTest
 * either: bypass mode), the SDK checks offline without GeeTest and hands the app its answer in
 * onDialogResult; the app's API2 result then ends the flow (showSuccessDialog / showFailedDialog).
 */
public class GT3GeetestUtils {
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private GT3ConfigBean config;
    private boolean running;

    public GT3GeetestUtils(Context context) {
        this.context = context;
    }

    public void init(GT3ConfigBean configBean) {
        this.config = configBean;
    }

    public void startCustomFlow() {
        if (config == null || config.getListener() == null) {
            return;
        }
        running = true;
        final GT3Listener listener = config.getListener();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onButtonClick();
            }
        });
    }

    public void getGeetest() {
        if (config == null || config.getListener() == null || !running) {
            return;
        }
        running = false;
        final GT3Listener listener = config.getListener();
        JSONObject api1 = config.getApi1Json();
        if (api1 != null && api1.has("challenge") && api1.optInt("success", 1) == 0) {
            final String challenge = api1.optString("challenge");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onDialogReady("0");
                    String validate = md5(challenge);
                    listener.onDialogResult("{\"geetest_challenge\":\"" + challenge + "\",\"geetest_validate\":\""
                            + validate + "\",\"geetest_seccode\":\"" + validate + "|jordan\"}");
                }
            });
            running = true;
            return;
        }
        final GT3ErrorBean error;
        if (api1 == null || !api1.has("gt") || !api1.has("challenge")) {
            error = new GT3ErrorBean("api1", "first-step data missing");
        } else {
            error = new GT3ErrorBean("network", "captcha service not reachable");
            error.challenge = api1.optString("challenge");
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStatistics("{\"result\":\"fail\"}");
                listener.onFailed(error);
            }
        });
    }

    /** Ends the flow after the app's own check passed; no captcha dialog is shown here, so nothing is left open. */
    public void showSuccessDialog() {
        end(null);
    }

    /** Ends the flow after the app's own check failed. */
    public void showFailedDialog() {
        end(new GT3ErrorBean("api2", "verification refused"));
    }

    private void end(final GT3ErrorBean error) {
        if (!running || config == null || config.getListener() == null) {
            return;
        }
        running = false;
        final GT3Listener listener = config.getListener();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    listener.onSuccess("{\"result\":\"success\"}");
                } else {
                    listener.onFailed(error);
                }
            }
        });
    }

    private static String md5(String text) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new java.math.BigInteger(1, digest));
        } catch (Exception e) {
            return "";
        }
    }

    public void dismissGeetestDialog() {
        running = false;
    }

    public void destory() {
        running = false;
        mainHandler.removeCallbacksAndMessages(null);
        config = null;
    }
}
