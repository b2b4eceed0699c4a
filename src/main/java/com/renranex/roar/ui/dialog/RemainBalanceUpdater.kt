/*
 * Once user info has loaded, writes the formatted balance into the host dialog's remainTv, and
 * skips the update when that view is missing.
 */
package com.renranex.roar.ui.dialog

import android.widget.TextView

import com.renranex.roar.R
import com.renranex.roar.utils.StringUtils2
import com.renranex.roar.utils.UserHelper

/**
 * 用户信息获取成功后刷新余额显示。
 */
class RemainBalanceUpdater(private val host: SendRedPacketDialog) : UserHelper.UserInfoCallback {
    override fun onGetUserSuccess() {
        try {
            host.findViewById<TextView>(R.id.remainTv)?.let {
                val info = UserHelper.getUserInfo()
                val finance = info?.finance
                // With no user info or no finance data, the balance falls back to 0L, so the label
                // shows a formatted zero.
                val balance = if (info != null && finance != null) {
                    finance.getBalance()
                } else {
                    0L
                }
                it.text = StringUtils2.formatString2(balance)
            }
        } catch (e: Exception) {
        }
    }
}
