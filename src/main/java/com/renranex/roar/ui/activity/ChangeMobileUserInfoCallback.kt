/*
 * Once fresh user info arrives, decides whether SettingActivity may open phone binding.
 */
package com.renranex.roar.ui.activity

import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper

class ChangeMobileUserInfoCallback(private val parent: RequestUserInfoClickListener) : UserHelper.UserInfoCallback {
    override fun onGetUserSuccess() {
        // A missing user or count becomes 0, so only a positive monthly allowance opens binding;
        // its result returns under request code 1000.
        if (UserHelper.getUserInfo()?.monthCanChangeMobileCount ?: 0 >0) {
            parent.activity.startActivityForResult(BindPhoneActivity.getIntent(parent.activity), 1000)
        } else {
            ToastUtils.showToast("本月已修改过，请下个月再来")
        }
    }
}
