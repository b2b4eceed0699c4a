/*
 * After user info is fetched, sets gotoFlag to GOTO_NEW_REGISTER on RegisterViewModule and runs
 * UserHelper.handlerRegistered.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.utils.UserHelper

internal class RegisterNewCallback(private val registerModule: RegisterViewModule) : UserHelper.UserInfoCallback {

    override fun onGetUserSuccess() {
        registerModule.gotoFlag.setValue(registerModule.GOTO_NEW_REGISTER)

        UserHelper.handlerRegistered()
    }
}
