/*
 * Moves ChangeMobileActivity from checking the old phone number to binding a new one once the
 * check succeeds.
 */
package com.renranex.roar.ui.activity

import android.widget.TextView
import androidx.lifecycle.Observer

import com.renranex.roar.R
import com.renranex.roar.utils.ToastUtils

internal class ChangeMobileObserver(private val activity: ChangeMobileActivity) : Observer<Boolean?> {
    override fun onChanged(success: Boolean?) {
        // A false or null result, or any other operate mode, changes nothing. The countdown is
        // cancelled so the send-code button can be used at once for the new number.
        if (success == true && activity.operate == ChangeMobileActivity.OperateType.TYPE_CHANGE_MOBILE) {
            ToastUtils.showToast("原手机号验证成功")
            activity.operate = ChangeMobileActivity.OperateType.TYPE_BIND_MOBILE
            activity.findViewById<TextView>(R.id.sendVerifyCode)?.isEnabled = true
            activity.mCountDown?.cancel()
            activity.setBindMobileView()
        }
    }
}
