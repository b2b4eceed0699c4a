/*
 * When user info has loaded, sets registerModule.gotoFlag to GOTO_NEW_REGISTER and then runs
 * UserHelper.handlerRegistered.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.utils.UserHelper

/** 注册成功 */
class RegisterListener(private val gateViewModel: RegisterTokenCallback) :
    UserHelper.UserInfoCallback {

    override fun onGetUserSuccess() {
        gateViewModel.registerModule.gotoFlag.value = gateViewModel.registerModule.GOTO_NEW_REGISTER
        UserHelper.handlerRegistered()
    }

}
