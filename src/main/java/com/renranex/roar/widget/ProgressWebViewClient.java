/*
 * Web view client for a RocketWebPopup that shows a loading dialog from page start until page
 * finish, using the popup's context.
 */
package com.renranex.roar.widget;

import android.graphics.Bitmap;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.renranex.roar.utils.ToastUtils;
import com.draridex.hwpeiyuyin.R;

class ProgressWebViewClient extends WebViewClient {
    final RocketWebPopup owner;
    ProgressWebViewClient(RocketWebPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        ToastUtils.dismissProgressDialog();
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        super.onPageStarted(webView, s, bitmap);
        ToastUtils.showProgressDialog(owner.context, R.string.doing_loading);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if(url.startsWith("android://close")) {
            owner.dismiss();
            return true;
        }
        webView.loadUrl(url);
        VdsAgent.loadUrl(webView,url);
        return false;
    }
}
