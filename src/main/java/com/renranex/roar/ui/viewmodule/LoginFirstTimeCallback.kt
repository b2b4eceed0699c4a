/*
 * Runs once a first-time login's user data is in place, and sends the verify-code screen to
 * GOTO_FINISH_INFO.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.utils.UserHelper

class LoginFirstTimeCallback(private val verifyCodeLoginCallback: VerifyCodeLoginCallback) : UserHelper.UserInfoCallback {
    override fun onGetUserSuccess() {
        verifyCodeLoginCallback.inputVerifyCodeViewModule.apply {
            gotoFlag.value = GOTO_FINISH_INFO
        }
        // Called after the gotoFlag update.
        UserHelper.ChatPageRouter.handlerRegistered()
    }

}
