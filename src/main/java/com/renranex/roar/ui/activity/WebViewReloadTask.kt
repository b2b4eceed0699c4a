/*
 * When run, reloads the activity's webView. It does nothing if that view is not found.
 */
package com.renranex.roar.ui.activity

import com.renranex.roar.R
import com.renranex.roar.ui.hybrid.DX5WebView

class WebViewReloadTask(private val activity: RoarWebViewActivity) : Runnable {
    override fun run() {
        activity.findViewById<DX5WebView>(R.id.webView)?.reload()
    }
}
