/*
 * Turns a settings save result into a success or failure toast.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.utils.ToastUtils

internal class SettingResultObserver(private val activity: SettingActivity) : Observer<Boolean> {

    override fun onChanged(isSuccess: Boolean) {
        if (isSuccess) {
            ToastUtils.showToast("设置成功!")
        } else {
            ToastUtils.showToast("设置失败!")
            // Only after a failure, the dialog switch state is requested again through
            // getCPDlgSwitch.
            activity.viewModel.getCPDlgSwitch()
        }
    }
}
