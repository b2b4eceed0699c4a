// Stand-in for GeeTest OneLogin (com.geetest.onelogin.OneLoginHelper), the operator one-tap sign-in SDK.
package com.geetest.onelogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.geetest.onelogin.listener.AbstractOneLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers as a phone whose operator offers no one-tap sign-in: every pre-fetch and token request
 * fails through the listener, on the main thread.
 */
public final class OneLoginHelper {
    private static final String TAG = "OneLoginHelper";
    private static final OneLoginHelper INSTANCE = new OneLoginHelper();

    private Context context;
    private boolean logEnable;
    private boolean preGetTokenSuccess;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OneLoginHelper() {
    }

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    public OneLoginHelper init(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
        return this;
    }

    public OneLoginHelper setLogEnable(boolean enable) {
        this.logEnable = enable;
        return this;
    }

    public boolean isPreGetTokenSuccess() {
        return preGetTokenSuccess;
    }

    public void preGetToken(String appId, int timeout, AbstractOneLoginListener listener) {
        preGetTokenSuccess = false;
        if (logEnable) {
            Log.i(TAG, "preGetToken appId=" + appId + " timeout=" + timeout);
        }
        fail(listener, context == null ? "not initialised" : "operator one-tap sign-in not available on this device");
    }

    public void requestToken(AbstractOneLoginListener listener) {
        if (logEnable) {
            Log.i(TAG, "requestToken");
        }
        fail(listener, "no pre-fetched number");
    }

    private void fail(final AbstractOneLoginListener listener, String message) {
        if (listener == null) {
            return;
        }
        final JSONObject result = new JSONObject();
        try {
            result.put("status", 500);
            result.put("errorCode", "-1");
            result.put("errorMsg", message);
        } catch (JSONException ignored) {
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(result);
            }
        });
    }
}
