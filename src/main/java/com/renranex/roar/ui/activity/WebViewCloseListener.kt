/*
 * Finishes the web view activity when clicked.
 */
package com.renranex.roar.ui.activity

import android.view.View

internal class WebViewCloseListener(val activity: WebViewActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
