package com.renranex.roar.widget;

import android.graphics.Bitmap;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.renranex.roar.utils.ToastUtils;
import com.draridex.hwpeiyuyin.R;

class WebViewDialogClient extends WebViewClient {
    final WebPopupWindow popupWindow;

    WebViewDialogClient(WebPopupWindow webPopupWindow) {
        this.popupWindow = webPopupWindow;
    }


    @Override
    public void onPageFinished(WebView webView, String s) {
        ToastUtils.dismissProgressDialog();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Returning true consumes the close URL, so the WebView does not try to load it.
        if (url.startsWith("android://close")) {
            this.popupWindow.dismiss();
            return true;
        } else {
            // The URL is loaded here and reported to VdsAgent, and false is returned.
            webView.loadUrl(url);
            VdsAgent.loadUrl(webView,url);
            return false;
        }
    }

    @Override
    public void onPageStarted(WebView webView,String url,Bitmap bitmap){
        super.onPageStarted(webView,url,bitmap);
        // The dialog uses the popup window's context and is dismissed in onPageFinished.
        ToastUtils.showProgressDialog(this.popupWindow.context, R.string.doing_loading);
    }
}
