/*
 * On click, once checkoutGoMainStatus passes, sends the registration profile to the view model. It
 * uses the nickname from editSearch, the activity's sex and fixed birthday and place values.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.EditText
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R

internal class RegisterFinishClickListener(private val activity: NewRegisterInformationPerfectionActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        if (activity.checkoutGoMainStatus()) {
            // The remaining arguments are passed as empty strings or null.
            activity.viewModel.finishUserInfo(activity.findViewById<EditText>(R.id.editSearch).text.toString(), "1995-01-01", "宇宙", "地球", "", activity.sex, "", "", null)
        }
    }

}
