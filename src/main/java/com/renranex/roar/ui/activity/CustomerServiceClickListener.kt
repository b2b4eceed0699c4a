/*
 * Click handler that reports the click to VdsAgent, then calls the activity's openXiaoNengKeFu.
 */
package com.renranex.roar.ui.activity

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class CustomerServiceClickListener(private val activity: InputVerifyCodeActivity) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        activity.openXiaoNengKeFu()
    }
}
