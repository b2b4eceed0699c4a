package com.renranex.roar.ui.activity

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.renranex.roar.result.UserInfoResult

/**
 * The settings "third-party accounts" row: WeChat and QQ with their binding state; a tap binds
 * or unbinds that account.
 */
class BindDialog(private val userInfo: UserInfoResult? = null) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val wechat = if (userInfo?.wxUserData != null) "微信：已绑定" else "微信：未绑定"
        val qq = if (userInfo?.qqUserData != null) "QQ：已绑定" else "QQ：未绑定"
        return AlertDialog.Builder(requireContext())
            .setTitle("账号绑定")
            .setItems(arrayOf(wechat, qq)) { _, which ->
                val settings = activity as? SettingActivity ?: return@setItems
                if (which == 0) {
                    SettingUserInfoClickListener(settings).onClick(null)
                } else {
                    SettingBindQqClickListener(settings).onClick(null)
                }
            }
            .setNegativeButton("取消", null)
            .create()
    }
}
