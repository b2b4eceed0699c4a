/*
 * Once user info has loaded after registration, sets registerRet to LOGIN_GOTO_FINISH_INFO and
 * then runs UserHelper's registered-user handling.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.utils.UserHelper

class RegisterSuccessListener constructor(private val viewModule: InputVerfiyCodeViewModule) :
        UserHelper.UserInfoCallback{
    override fun onGetUserSuccess() {
        viewModule.registerRet.value  = viewModule.LOGIN_GOTO_FINISH_INFO
        UserHelper.handlerRegistered()
    }
}
