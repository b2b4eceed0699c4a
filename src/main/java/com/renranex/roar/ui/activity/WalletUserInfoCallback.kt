/*
 * When user info loads, shows the cached user's finance balance in the fenbei balance field. A
 * missing user leaves the field unchanged, and a missing finance object shows 0.
 */
package com.renranex.roar.ui.activity

import android.widget.TextView
import com.renranex.roar.R
import com.renranex.roar.utils.StringUtils2
import com.renranex.roar.utils.UserHelper

/**
 * 我的钱包页 - 用户信息回调
 *
 * 当用户信息获取成功时，更新「分呗」余额显示
 */
class WalletUserInfoCallback(
    private val activity: MyWalletActivity
) : UserHelper.UserInfoCallback {
    override fun onGetUserSuccess() {
        val userInfo = UserHelper.getUserInfo()
        if (userInfo != null) {
            val fenbeiRemainTv = activity.findViewById<TextView>(R.id.fenbeiRemainTv)
            val balance = userInfo.finance?.balance ?: 0L
            fenbeiRemainTv.text = StringUtils2.formatString2(balance).toString()
        }
    }
}
