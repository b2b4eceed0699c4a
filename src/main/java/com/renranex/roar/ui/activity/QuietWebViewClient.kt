/*
 * WebViewClient that overrides both page callbacks with empty bodies, so nothing runs when a page
 * starts or finishes loading.
 */
package com.renranex.roar.ui.activity

import android.graphics.Bitmap
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class QuietWebViewClient internal constructor() : WebViewClient() {
    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {}
    override fun onPageFinished(view: WebView?, url: String?) {}
}
