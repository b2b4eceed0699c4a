/*
 * Handles the send-SMS click on the cancel-account screen. It checks the stored user's mobile
 * number, then either asks the view model to send a code or shows an error toast.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.renranex.roar.utils.StringUtils2
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.utils.ViewUtils

class CancelAccountSendSmsClickListener(val activity: CancelAccountActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Clicks rejected by ViewUtils.isValidClick are ignored entirely.
        if(ViewUtils.isValidClick()) {
            //是否为合法手机号码
            if (StringUtils2.isPhoneNumValid(UserHelper.getUserInfo()?.mobile
                            ?: "", UserHelper.getUserInfo()?.mobile?.length ?: 0)
            ) {
                // The mobile is read again from UserHelper, and null becomes an empty string.
                activity.viewModel.sendSmsCode(UserHelper.getUserInfo()?.mobile ?: "")
            } else {
                ToastUtils.showToast("请输入正确的手机号码")
            }
        }
    }
}
