package com.renranex.roar.ui.activity

import android.view.View
import android.widget.EditText
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R
import com.renranex.roar.ui.viewmodule.BindPhoneViewModel
import com.renranex.roar.utils.UserHelper

internal class ChangeMobileCheckOldCodeClickListener constructor(private val activity: ChangeMobileActivity) :
    View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // A missing user, mobile or field sends an empty string rather than null.
        activity.viewModel.checkPhoneNum(
            UserHelper.getUserInfo()?.mobile ?: "",
            activity.findViewById<EditText>(R.id.etVerifyCode)?.text?.toString() ?: "",
            BindPhoneViewModel.SmsType.mobile_change_by_old
        )
    }
}
