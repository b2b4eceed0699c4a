/*
 * After fresh user info arrives, chooses the QQ binding action. An account with QQ data opens the
 * unbind screen for result with request code 1001; otherwise, the view model starts the QQ login.
 */
package com.renranex.roar.ui.activity

import com.renranex.roar.utils.UserHelper

class UserInfoCallback(private val parent: SettingBindQqClickListener):UserHelper.UserInfoCallback{
    override fun onGetUserSuccess() {
        val userInfo = UserHelper.getUserInfo()
        if (userInfo?.qqUserData != null) {
            parent.activity.apply {
                startActivityForResult(UnbindThirdAccountNumber.getIntent(this, ChangeMobileActivity.OperateType.TYPE_UNBIND_QQ),1001)
            }
        } else {
            parent.activity.let {
                it.viewModel.launchQQ(it)
            }
        }
    }
}
