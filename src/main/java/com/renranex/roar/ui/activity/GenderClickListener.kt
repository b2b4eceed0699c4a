/*
 * Handles taps on the gender field. It shows a toast refusing the change once the stored user info
 * is marked perfected; otherwise, including when there is no user info, it opens the activity's
 * gender dialog.
 */
package com.renranex.roar.ui.activity

import android.view.View

import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper

class GenderClickListener(private val activity: ModifyUserInfoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val userInfo = UserHelper.getUserInfo()
        if (userInfo != null && userInfo.isHasPerfected) {
            ToastUtils.showToast("不可以修改性别啦")
        } else {
            activity.showGenderDlg()
        }
    }
}
