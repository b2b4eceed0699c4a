/*
 * Routes the one-tap login result back to the phone-binding screen: failure falls back to manual
 * number entry, and success passes the token on.
 */
package com.renranex.roar.ui.activity

import com.renranex.roar.utils.onelogin.OneLoginUtils

class ThirdLoginOneLoginListener(val activity: ThirdLoginBindPhoneActivity): OneLoginUtils.LoginCallback {
    override fun onLoginFaild() {
        activity.showEnterMobileNumberActivity()
    }

    override fun onLoginSuccess(tokenBean: OneLoginUtils.RequestTokenBean) {
        activity.onRequestTokenSuccess(tokenBean)
    }
}
