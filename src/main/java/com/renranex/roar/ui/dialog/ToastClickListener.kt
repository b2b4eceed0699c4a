/*
 * Singleton click listener that reports the click to VdsAgent and then shows a fixed toast text.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.utils.ToastUtils

object ToastClickListener : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        ToastUtils.showToast("打开")
    }
}
