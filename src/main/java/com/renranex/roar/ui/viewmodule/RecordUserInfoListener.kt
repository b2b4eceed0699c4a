/*
 * Sets the owner's uploadSuccess to true once the user-info reload succeeds.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.utils.UserHelper

class RecordUserInfoListener(private val owner: RecordUploadCallback) :
    UserHelper.UserInfoCallback {
    override fun onGetUserSuccess() {
        owner.viewModel.uploadSuccess.value = true
    }
}
