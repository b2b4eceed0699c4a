package com.renranex.roar.ui.activity

import android.view.View
import android.webkit.WebView
import com.draridex.hwpeiyuyin.R

/**
 * The web screen's back arrow: goes back a page while the page has history, else closes.
 */
internal class WebViewBackClickListener(private val activity: WebViewActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val webView = activity.findViewById<WebView>(R.id.webView)
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
        } else {
            activity.finish()
        }
    }
}
