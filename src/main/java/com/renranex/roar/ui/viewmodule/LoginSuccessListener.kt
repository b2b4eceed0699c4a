/*
 * Once user info has loaded after a login, sets registerRet to LOGIN_QQ_SUCCESS and then runs
 * UserHelper's logged-in handling.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.utils.UserHelper

class LoginSuccessListener constructor(private val viewModule: InputVerfiyCodeViewModule) :
        UserHelper.UserInfoCallback{
    override fun onGetUserSuccess() {
        viewModule.registerRet.value  = viewModule.LOGIN_QQ_SUCCESS
        UserHelper.handlerLogined()
    }
}
