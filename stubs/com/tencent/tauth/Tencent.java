// Stand-in for Tencent QQ Connect (com.tencent.tauth.Tencent): sign-in with QQ, answering as a phone without QQ.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * No QQ app and no QQ server are present: login reports an error to its listener (on the main thread)
 * and returns that error code; no session is ever opened.
 */
public class Tencent {
    public static final int ERROR_QQ_NOT_INSTALLED = -1;

    private final String appId;
    private final Context context;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }

    public static synchronized Tencent createInstance(String appId, Context context) {
        if (appId == null || context == null) {
            return null;
        }
        return new Tencent(appId, context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public String getAppId() {
        return appId;
    }

    public boolean isQQInstalled(Context context) {
        return false;
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", "login needs the QQ app"));
                }
            });
        }
        return ERROR_QQ_NOT_INSTALLED;
    }

    public void logout(Context context) {
    }

    /** No login was started through QQ, so there is never a result to hand on. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
