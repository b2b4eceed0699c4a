/*
 * Builds an alert dialog from the given user info that shows the bound number, masked, or a
 * no-number message. The positive button passes control to the setting screen's change-number
 * flow.
 */
package com.renranex.roar.ui.activity

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.renranex.roar.result.UserInfoResult

/**
 * The settings "mobile" row: shows the bound number and offers to change it.
 */
class SelectPhoneDialog(private val userInfo: UserInfoResult? = null) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val mobile = userInfo?.mobile?.toString().orEmpty()
        // A number of 11 or more characters keeps its first three characters and everything from
        // index 7 on. Anything shorter is shown whole.
        val shown = if (mobile.length >= 11) mobile.replaceRange(3, 7, "****") else mobile
        // Outside a SettingActivity, the change button only closes the dialog.
        return AlertDialog.Builder(requireContext())
            .setTitle("手机号")
            .setMessage(if (shown.isEmpty()) "未绑定手机号" else "当前绑定：$shown")
            .setPositiveButton("更换手机号") { _, _ ->
                (activity as? SettingActivity)?.let { RequestUserInfoClickListener(it).onClick(null) }
            }
            .setNegativeButton("取消", null)
            .create()
    }
}
