/*
 * WebViewClient that runs the base page-finished handling, then dismisses ToastUtils' progress
 * dialog whenever any page finishes loading.
 */
package com.renranex.roar.ui.activity

import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.renranex.roar.utils.ToastUtils

class VerifyWebViewClient internal constructor() : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        ToastUtils.dismissProgressDialog()
    }
}
