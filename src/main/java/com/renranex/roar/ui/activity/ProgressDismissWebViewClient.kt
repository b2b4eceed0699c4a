/*
 * WebView client that lets the base class finish each page, then dismisses the progress dialog
 * held by ToastUtils.
 */
package com.renranex.roar.ui.activity

import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.renranex.roar.utils.ToastUtils

class ProgressDismissWebViewClient : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        ToastUtils.dismissProgressDialog()
    }
}
