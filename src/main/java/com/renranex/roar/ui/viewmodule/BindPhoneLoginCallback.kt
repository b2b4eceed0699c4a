/*
 * Once user info has been fetched after binding a phone, sets registerRet to
 * LOGIN_GOTO_FINISH_INFO and then runs UserHelper.handlerRegistered.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.utils.UserHelper

internal class BindPhoneLoginCallback(private val bindPhoneModule: BindPhoneViewModule) : UserHelper.UserInfoCallback {

    override fun onGetUserSuccess() {
        bindPhoneModule.registerRet.setValue(bindPhoneModule.LOGIN_GOTO_FINISH_INFO)

        UserHelper.handlerRegistered()
    }
}
