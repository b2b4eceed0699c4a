/*
 * Runs once user info has loaded and checks the user's monthly mobile-change count. It either
 * shows a toast saying the number was already changed this month, or opens ChangeMobileActivity in
 * change-mobile mode and finishes the host's activity.
 */
package com.renranex.roar.ui.activity

import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper

class ChangeMobileCheckCallback(private val host: BindPhoneClickListener) : UserHelper.UserInfoCallback {
    override fun onGetUserSuccess() {
        val userInfo = UserHelper.getUserInfo()
        if (userInfo?.getMonthCanChangeMobileCount() ?: 0 <= 0) {
            ToastUtils.showToast("本月已修改过，请下个月再来")
        } else {
            val activity = host.activity
            activity.startActivity(ChangeMobileActivity.getIntent(activity, ChangeMobileActivity.OperateType.TYPE_CHANGE_MOBILE))
            host.activity.finish()
        }
    }
}
