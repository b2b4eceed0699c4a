package com.renranex.roar.ui.activity

import com.renranex.roar.utils.UserHelper

/**
 * With fresh user info: a bound WeChat account opens the unbind screen (request code 1002);
 * otherwise WeChat login starts, to bind one.
 */
internal class UnbindWechatCallbackImpl(private val parent: SettingUserInfoClickListener) : UserHelper.UserInfoCallback {
    override fun onGetUserSuccess() {
        val activity = parent.activity
        if (UserHelper.getUserInfo()?.wxUserData != null) {
            activity.startActivityForResult(
                UnbindThirdAccountNumber.getIntent(activity, ChangeMobileActivity.OperateType.TYPE_UNBIND_WECHAT), 1002)
        } else {
            activity.viewModel.launchWX()
        }
    }
}
