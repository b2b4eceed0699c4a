/*
 * Routes the third-login bind-phone flow by the observed code: 1 opens mobile-number entry, 2
 * binds the phone through the view model, and null or any other code is ignored. Binding takes the
 * one-login route when both oneToken and processId are non-empty, and otherwise the route with the
 * typed mPhoneNum and mCodeNum. Both routes pass the activity's loginType and qqToken.
 */
package com.renranex.roar.ui.activity

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.renranex.roar.utils.LogUtils

internal class ThirdLoginBindPhoneObserver(val host: ThirdLoginExistObserver) : Observer<Int> {
    override fun onChanged(integer: Int?) {
        if (integer == null) {
            return
        }
        if (integer == 1) {
            host.thirdLoginBindPhoneActivity.showEnterMobileNumberActivity()
        } else if (integer == 2) { //绑定手机号
            if (!TextUtils.isEmpty(host.thirdLoginBindPhoneActivity.oneToken) && !TextUtils.isEmpty(host.thirdLoginBindPhoneActivity.processId)) {
                // Logs processId and oneToken under the tag nnnn just before the one-login bind.
                LogUtils.i("nnnn", "processId=" + host.thirdLoginBindPhoneActivity.processId + ", oneToken=" + host.thirdLoginBindPhoneActivity.oneToken)
                host.thirdLoginBindPhoneActivity.viewModel.bindPhoneWithOneLogin(host.thirdLoginBindPhoneActivity.loginType, host.thirdLoginBindPhoneActivity.qqToken, host.thirdLoginBindPhoneActivity.oneToken!!, host.thirdLoginBindPhoneActivity.processId!!, host.thirdLoginBindPhoneActivity.authCode!!, true)
            } else {
                host.thirdLoginBindPhoneActivity.viewModel.bindPhone(host.thirdLoginBindPhoneActivity.loginType, host.thirdLoginBindPhoneActivity.qqToken, host.thirdLoginBindPhoneActivity.mPhoneNum, host.thirdLoginBindPhoneActivity.mCodeNum, true)
            }
        }
    }
}
