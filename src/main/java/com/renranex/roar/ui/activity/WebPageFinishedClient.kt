package com.renranex.roar.ui.activity

import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.renranex.roar.utils.ToastUtils

/**
 * WebViewClient for the com.tencent.smtt WebView that closes the ToastUtils progress dialog after
 * the default handling of each page finish.
 */
internal class WebPageFinishedClient : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        ToastUtils.dismissProgressDialog()
    }
}
