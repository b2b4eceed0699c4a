/*
 * Once user info is loaded, sends the register screen to main, logs out and drops the QQ Tencent
 * session, then calls UserHelper.handlerLogined.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.utils.UserHelper

import unnamed.QqLoginManager

class RegisterLogoutCallback(private val viewModule: RegisterViewModule) : UserHelper.UserInfoCallback {
    override fun onGetUserSuccess() {
        viewModule.gotoFlag.value = viewModule.GOTO_MAIN
        if (QqLoginManager.tencent != null) {
            QqLoginManager.tencent?.logout(null)
        }
        // Nulled unconditionally, so no stored session remains whether or not one existed.
        QqLoginManager.tencent = null
        UserHelper.handlerLogined()
    }
}
