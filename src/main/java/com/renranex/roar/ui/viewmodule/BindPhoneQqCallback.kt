/*
 * Once user info has been fetched, sets registerRet to LOGIN_QQ_SUCCESS and then runs
 * UserHelper.handlerLogined instead of the registered handler.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.utils.UserHelper

internal class BindPhoneQqCallback(private val bindPhoneModule: BindPhoneViewModule) : UserHelper.UserInfoCallback {

    override fun onGetUserSuccess() {
        bindPhoneModule.registerRet.setValue(bindPhoneModule.LOGIN_QQ_SUCCESS)

        UserHelper.handlerLogined()
    }
}
