package com.renranex.roar.ui.activity

import android.content.DialogInterface
import android.text.TextUtils
import android.widget.TextView
import com.renranex.roar.R
import com.renranex.roar.constant.UpdateUserInfoType

internal class ModifyUserInfoSignDismissListener(private val activity: ModifyUserInfoActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(p0: DialogInterface?) {

        // An update is sent only when the dialog's sign differs from the trimmed label text. The
        // label is overwritten either way.
        if (activity.signDlg?.getSign() != activity.findViewById<TextView>(R.id.mSignTv).text.trim().toString()) {
            activity.viewModel.updateUserInfo(UpdateUserInfoType.SIGN, activity.signDlg?.getSign())
        }
        activity.findViewById<TextView>(R.id.mSignTv).text = activity.signDlg?.getSign()
        // The hint shows only when the sign is null or empty.
        if (TextUtils.isEmpty(activity.signDlg?.getSign())) {
            activity.findViewById<TextView>(R.id.mSignTv).hint = "请输入你的签名"
        } else {
            activity.findViewById<TextView>(R.id.mSignTv).hint = ""
        }
    }
}
