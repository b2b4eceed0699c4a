/*
 * Once user info loads, sends the verify-code screen to the main page, logs out and drops the
 * Tencent session, then notifies the chat router.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.utils.UserHelper
import unnamed.QqLoginManager

class TencentLogoutCallback(val inputVerifyModule: InputVerfiyCodeViewModule) : UserHelper.UserInfoCallback {
    override fun onGetUserSuccess() {
        inputVerifyModule.gotoFlag.value = inputVerifyModule.GOTO_MAIN

        // A null instance skips logout, and the reference is cleared either way.
        QqLoginManager.tencent?.logout(null)
        QqLoginManager.tencent = null

        UserHelper.ChatPageRouter.handlerLogined()
    }
}
