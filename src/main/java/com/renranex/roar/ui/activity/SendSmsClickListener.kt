/*
 * Click handler for ChangeMobileActivity that sends an SMS code of the unbind_qq type to the
 * current user's bound number, but only after the Geetest check has run.
 */
package com.renranex.roar.ui.activity

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.viewmodule.BindPhoneViewModel
import com.renranex.roar.utils.GeetestVerifier
import com.renranex.roar.utils.StringUtils2
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.utils.ViewUtils

/**
 * 发送验证码
 */
internal class SendSmsClickListener(private val activity: ChangeMobileActivity) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // Clicks rejected by ViewUtils.isValidClick do nothing.
        if (ViewUtils.isValidClick()) {
            val tel = UserHelper.getUserInfo()?.mobile ?: ""
            // The number is checked against its own length; with no user info, the number is empty
            // and its length is 0.
            if (StringUtils2.isPhoneNumValid(tel,UserHelper.getUserInfo()?.mobile?.length?:0)) {
                activity.showGtCheck {
                    // The mobile number is read again when the check completes, together with the
                    // challenge stored on GeetestVerifier.
                    activity.viewModel.sendSmsCode(UserHelper.getUserInfo()?.mobile ?: "", GeetestVerifier.challage, BindPhoneViewModel.SmsType.unbind_qq)
                }
            }
        }
    }

}
