/*
 * Once the user info has been fetched, runs the logged-in handling in UserHelper.
 */
package com.renranex.roar.ui.launch

import com.renranex.roar.utils.UserHelper

/**
 * 登录回调
 */
class LoginCallback() : UserHelper.UserInfoCallback {
    override fun onGetUserSuccess() {
        UserHelper.handlerLogined()
    }
}
