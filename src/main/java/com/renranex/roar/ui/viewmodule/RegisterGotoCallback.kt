/*
 * After user info is fetched on first login, sets gotoFlag to GOTO_FINISH_INFO through the
 * RegisterCallback's public registerModule, then runs handlerRegistered.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.utils.UserHelper

internal class RegisterGotoCallback(private val registerCallback: RegisterCallback) : UserHelper.UserInfoCallback {

    override fun onGetUserSuccess() {
        registerCallback.registerModule.gotoFlag.setValue(registerCallback.registerModule.GOTO_FINISH_INFO)

        UserHelper.handlerRegistered()

    }
}
