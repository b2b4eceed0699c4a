package com.renranex.roar.ui.activity

import android.view.View

import com.renranex.roar.ui.viewmodule.BindPhoneViewModel
import com.renranex.roar.utils.GeetestVerifier
import com.renranex.roar.utils.StringUtils2
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.utils.ViewUtils

class ChangeMobileUnbindWeChatCodeClickListener(val activity:ChangeMobileActivity):View.OnClickListener{

    override fun onClick(view: View?) {
        // Taps rejected by ViewUtils.isValidClick do nothing.
        if (ViewUtils.isValidClick()) {
            val phoneNum = UserHelper.getUserInfo()?.mobile ?: ""
            // A missing mobile becomes "" with length 0. The SMS request runs only inside the
            // showGtCheck callback.
            if (StringUtils2.isPhoneNumValid(phoneNum, UserHelper.getUserInfo()?.mobile?.length ?: 0)) {
                activity.showGtCheck {
                    activity.viewModel.sendSmsCode(UserHelper.getUserInfo()?.mobile ?: "", GeetestVerifier.getChallage(), BindPhoneViewModel.SmsType.unbind_wei_xin)
                }
            }
        }

    }
}
