/*
 * Routes a login-state value to the verify-code activity: 1 opens mobile entry, 3 opens
 * registration, and null or anything else does nothing.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer

class LoginStateObserver<T>(val host : InputVerifyCodeObserver<*>) : Observer<Int> {

    override fun onChanged(t: Int?) {
        if (t != null && t == 1){
            //进入登录页面
            host.activity.showEnterMobileNumberActivity()
        } else if (t != null && t == 3){
            //进入注册页面
            host.activity.showRegisterActivity()
        }
    }

}
