package com.renranex.roar.entity;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The object web pages call into: a page calls {@code ReactJSObject.callNative(json)} with an
 * "action"; subclasses handle their own actions in {@link #callNativeImpl}.
 */
public class ReactJSObject {

    public static final String JS_NAME = "ReactJSObject";

    protected final Activity activity;
    protected WebView jsObject;

    public ReactJSObject(Activity activity) {
        this.activity = activity;
    }

    /** Makes this object reachable from the pages of the given web view. */
    public void setJSObject(WebView webView) {
        this.jsObject = webView;
        if (webView != null) {
            webView.addJavascriptInterface(this, JS_NAME);
        }
    }

    @JavascriptInterface
    public String callNative(String info) {
        return callNativeImpl(info);
    }

    /** Handles the actions every page may use ("close"); others are answered as unknown. */
    public String callNativeImpl(String info) {
        JSONObject reply = new JSONObject();
        try {
            String action = info == null ? "" : new JSONObject(info).optString("action");
            if ("close".equals(action) && activity != null) {
                activity.runOnUiThread(activity::finish);
                reply.put("code", 1);
            } else {
                reply.put("code", 0);
                reply.put("message", "unknown action: " + action);
            }
        } catch (JSONException e) {
            try {
                reply.put("code", 0);
                reply.put("message", "bad request");
            } catch (JSONException ignored) {
                // cannot happen for constant keys
            }
        }
        return reply.toString();
    }
}
