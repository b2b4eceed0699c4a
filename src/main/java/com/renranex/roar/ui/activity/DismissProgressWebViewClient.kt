/*
 * WebView client for the Tencent SDK web view that hides the shared progress dialog whenever a
 * page finishes loading.
 */
package com.renranex.roar.ui.activity

import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.renranex.roar.utils.ToastUtils

class DismissProgressWebViewClient(): WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        ToastUtils.dismissProgressDialog()
    }
}
