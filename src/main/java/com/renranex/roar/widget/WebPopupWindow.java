/*
 * Popup window whose whole content is a DX5WebView with a JsBridge, sending native events to the
 * page's JavaScript notify handler. The constructor configures the view, loads the URL, then
 * registers with ObserverCenter for ISSUE_NOTIFY_NATIVE_TO_JS, so onDataChanged forwards those
 * values to the page. releaseWebView undoes the registration and destroys the view; dismiss does
 * neither.
 */
package com.renranex.roar.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.renranex.roar.control.observer.DataObserver;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.ReactJSObject;
import com.renranex.roar.ui.base.application.RoarBaseApplication;
import com.renranex.roar.ui.hybrid.DX5WebView;
import com.renranex.roar.ui.hybrid.JsBridge;
import com.renranex.roar.utils.KeyboardUtils;
import com.renranex.roar.utils.AppEnvironmentUtils;
import com.draridex.hwpeiyuyin.R;

import org.json.JSONObject;

public class WebPopupWindow extends PopupWindow implements DataObserver {


    PopupWindow.OnDismissListener dismissListener = new PopupDismissListener(this);
    private String url;
    private DX5WebView webView;
    Context context;


    public WebPopupWindow(Context context, String url) {
        super(context);
        // context must be an Activity, since it is cast for the JsBridge below.
        this.context = context;
        webView = new DX5WebView(context);
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundDrawable(new ColorDrawable(0x0));
        // 不使用缓存
        webView.getSettings().setCacheMode(2);
        //设置接口
        JsBridge jsBridge = new JsBridge((Activity) context, this);
        webView.addJavascriptObject(jsBridge, null);
        //打开js支持
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        setContentView(webView);
        this.url = url;
        // Focusable and outside-touchable, so the page can take keyboard input and a touch outside
        // dismisses the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setOnDismissListener(dismissListener);
        // Must follow assigning url, since initViewSetup reads it.
        initViewSetup();
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_NOTIFY_NATIVE_TO_JS, this);

    }


    private void initViewSetup() {

        // Only URLs starting with http, which includes https, are loaded; any other string leaves
        // the view empty, and a null url throws here.
        if (url.startsWith("http")) {//表示为web url
            webView.getSettings().setCacheMode(2);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setVerticalScrollBarEnabled(false);
            webView.setWebViewClient(new WebViewDialogClient(this));
            // The default user agent plus the custom extension plus the app version formatted into
            // the webview_user_agent resource.
            String userAgent = webView.getSettings().getUserAgentString() + AppEnvironmentUtils.getCustomUserAgentExt() + String.format(RoarBaseApplication.getApplication().getString(R.string.webview_user_agent), AppEnvironmentUtils.INSTANCE.getProcessAppVersion());
            webView.getSettings().setUserAgentString(userAgent);
            ReactJSObject reactJSObject = new ReactJSObject(null);
            reactJSObject.setJSObject(webView);
            // Client and user agent are set before loadUrl so they apply to the first page.
            webView.loadUrl(url);

            webView.getSettings().setJavaScriptEnabled(true);
        }
    }

    public void close() {
        if (isShowing())
            dismiss();
    }

    @Override
    public void dismiss() {
        try {

            // Any exception from hiding the keyboard is ignored so the popup still dismisses.
            KeyboardUtils.hideSoftInput(webView);
        } catch (Exception e) {
        }

        super.dismiss();
    }

    /**
     * Sends {"action":"native:openPopupWindow"} to notify; JSON errors are only printed.
     */
    public void notifyWeb() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "native:openPopupWindow");
            webView.callHandler("notify", new Object[]{jsonObject.toString()}, new OpenPopupWindowCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: status true sends {"action":"native:checkUserMobile","data":{"status":true}}.
     */
    public void notifyWebBindPhoneState(boolean status) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "native:checkUserMobile");
            JSONObject data = new JSONObject();
            data.put("status", status);
            jsonObject.put("data", data);
            webView.callHandler("notify", new Object[]{jsonObject.toString()}, new BindPhoneStateCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same message shape, with action native:userChargeAct.
     */
    public void notifyWebChargeState(boolean status) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "native:userChargeAct");
            JSONObject data = new JSONObject();
            data.put("status", status);
            jsonObject.put("data", data);
            webView.callHandler("notify", new Object[]{jsonObject.toString()}, new ChargeStateCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDataChanged(IssueKey key, Object value) {
        // value must be a String for this key or the cast throws; it reaches the page unchanged.
        if (key.equals(IssueKey.ISSUE_NOTIFY_NATIVE_TO_JS)) {
            String val = (String) value;
            webView.callHandler("notify", new Object[]{val}, new NativeToJsCallback(this));
        }
    }

    public void refresh(){
        if (webView != null){
            webView.reload();
        }
    }

    /**
     * After this, ObserverCenter notifications stop and the view is destroyed.
     */
    public void releaseWebView() {
        ObserverCenter.getInstance().removeObserver(this);

        if (webView != null){
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * Clears the view's background so content behind the popup shows through a transparent page.
     */
    public void setTransparentWeb() {
        webView.setBackgroundColor(0x00);
        webView.invalidate();
    }
}
