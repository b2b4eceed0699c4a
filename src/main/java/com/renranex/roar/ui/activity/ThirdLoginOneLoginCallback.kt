/*
 * Picks the phone-binding path from the pre-token result: success shows the one-login fragment and
 * ignores the bean, while failure opens manual mobile-number entry.
 */
package com.renranex.roar.ui.activity

import com.renranex.roar.utils.onelogin.OneLoginUtils

internal class ThirdLoginOneLoginCallback(private val activity: ThirdLoginBindPhoneActivity) :
    OneLoginUtils.PreGetTokenCallback {

    override fun onGetPreTokenSuccess(bean: OneLoginUtils.PreGetTokenBean?) {
        activity.showOneLoginFragment()
    }

    override fun onGetPreTokenFaild() {
        activity.showEnterMobileNumberActivity()
    }
}
