/*
 * Once user info has loaded, sets createRoomSuccess on the VerifyIdVM, but only when UserHelper
 * actually returns user info.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.utils.UserHelper

class CreateRoomUserListener(val verifyIdVM: VerifyIdVM) : UserHelper.UserInfoCallback {

    override fun onGetUserSuccess() {
        if (UserHelper.getUserInfo() != null) {
            verifyIdVM.createRoomSuccess.value = true
        }
    }
}
