/*
 * Shows a web page inside a popup window backed by a DX5WebView with a JsBridge attached, and
 * relays ObserverCenter messages to and from it. The constructor builds and configures the web
 * view, loads the URL through initViewSetup and registers for two issue keys. A native-to-JS issue
 * forwards its data string to the page's "notify" handler. A received-actions issue replaces the
 * contents of the static rocketActions list, which all instances share. releaseWebView removes the
 * registration and destroys the web view; dismissing the popup alone doesn't do this.
 */
package com.renranex.roar.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.tencent.smtt.sdk.WebSettings;
import com.renranex.roar.control.observer.DataObserver;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.ReactJSObject;
import com.renranex.roar.ui.base.application.RoarBaseApplication;
import com.renranex.roar.ui.hybrid.DX5WebView;
import com.renranex.roar.ui.hybrid.JsBridge;
import com.renranex.roar.utils.LogUtils;
import com.renranex.roar.utils.AppEnvironmentUtils;
import com.draridex.hwpeiyuyin.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RocketWebPopup extends PopupWindow implements DataObserver {

    Context context;
    private String url;
    private DX5WebView webView;
    PopupWindow.OnDismissListener dismissListener = new RocketWebPopupDismissListener(this);
    /**
     * context must be an Activity, because it is cast to one for the JsBridge; any other Context
     * throws ClassCastException here.
     */
    public RocketWebPopup(Context context, String url) {
        super(context);
        this.context = context;

        webView = new DX5WebView(context);
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The bridge is attached before any page loads, so scripts can reach it from their first
        // run.
        webView.addJavascriptObject(new JsBridge((Activity) context, this),null);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        setContentView(webView);
        this.url = url;
        setFocusable(true);
        setOutsideTouchable(true);
        setOnDismissListener(dismissListener);

        initViewSetup();

        // Both registrations stay active until releaseWebView calls removeObserver.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_ROCKET_NOTIFY_NATIVE_TO_JS, this);
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_RECEIVE_ROCKET_ACTIONS, this);
    }

    private void initViewSetup() {
        // Only URLs starting with "http" (which includes "https") are loaded. For any other URL
        // the popup still shows, with an empty web view.
        if (url.startsWith("http")) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setVerticalScrollBarEnabled(false);
            webView.setWebViewClient(new ProgressWebViewClient(RocketWebPopup.this));

            String userAgent = webView.getSettings().getUserAgentString();
            // The final user agent is the default string, then the custom extension, then the
            // webview_user_agent resource formatted with the app version.
            webView.getSettings().setUserAgentString(userAgent + AppEnvironmentUtils.getCustomUserAgentExt() + String.format(RoarBaseApplication.getApplication().getString(R.string.webview_user_agent), AppEnvironmentUtils.appInfo.getProcessAppVersion()));

            ReactJSObject reactJSObject = new ReactJSObject(null);
            reactJSObject.setJSObject(webView);// 传入jsObject
            webView.loadUrl(url);
            webView.getSettings().setJavaScriptEnabled(true);
        }
    }

    public void close() {
        if (isShowing())
            dismiss();
    }

    // 通知js
    public void notifyWeb() {
        // Sends {"action":"native:openPopupWindow"} as a JSON string to the page's notify handler,
        // and the reply goes to a WebValueCallback. Exceptions are printed, not rethrown.
        JSONObject response = new JSONObject();
        try {
            response.put("action", "native:openPopupWindow");
            webView.callHandler("notify", new Object[]{response.toString()}, new WebValueCallback(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static and shared by every popup; it holds the action list from the most recent
     * ISSUE_RECEIVE_ROCKET_ACTIONS event.
     */
    public static ArrayList<String> rocketActions;

    @Override
    public void onDataChanged(IssueKey key, Object data) {
        // data must be a JSONArray. The list is cleared before the cast, so a bad payload is
        // logged and leaves the list empty. Example: ["a","b"] gives [a, b].
        if (key.equals(IssueKey.ISSUE_RECEIVE_ROCKET_ACTIONS)) {
            try {
                if (rocketActions == null) {
                    rocketActions = new ArrayList<>();
                }
                rocketActions.clear();
                JSONArray actions = (JSONArray) data;
                for (int i = 0; i < actions.length(); i++) {
                    rocketActions.add(actions.get(i).toString());
                }
            } catch (Exception e) {
                LogUtils.e("H5JsRocketWindow", e.getMessage());
            }
        } else if (key.equals(IssueKey.ISSUE_ROCKET_NOTIFY_NATIVE_TO_JS)) {
            webView.callHandler("notify", new Object[]{data.toString()});
        }
    }

    public void refresh() {
        if (webView != null) {
            webView.reload();
        }
    }

    public void releaseWebView() {
        ObserverCenter.getInstance().removeObserver(this);
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * Colour int 0 is fully transparent, which lets the popup's transparent background show
     * through the page.
     */
    public void setTransparentWeb() {
        webView.setBackgroundColor(0);
        webView.invalidate();
    }
}
