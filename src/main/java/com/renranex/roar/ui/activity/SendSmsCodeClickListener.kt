/*
 * Requests an SMS code for the entered phone number. Rapid repeat clicks that
 * ViewUtils.isValidClick rejects are dropped.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.utils.ViewUtils

class SendSmsCodeClickListener constructor(private val activity: InputVerifyCodeActivity) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this,v)
        if (!ViewUtils.isValidClick()) {
            return
        }
        // Without a plain phone number, nothing is sent; the second argument is always null.
        if (activity.phoneNumPlain != null) {
            activity.viewModel.sendSmsCode(activity.phoneNumPlain, null)
        }
    }

}
