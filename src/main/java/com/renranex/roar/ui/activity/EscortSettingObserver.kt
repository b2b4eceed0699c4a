/*
 * Handles the result of saving the escort switch. On success it shows a toast and asks the
 * activity to reload its state. On failure it shows a toast and moves the switch back to the
 * cached user setting.
 */
package com.renranex.roar.ui.activity

import android.widget.Switch
import androidx.lifecycle.Observer
import com.renranex.roar.R
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper

class EscortSettingObserver(private val activity: EscortSettingActivity): Observer<Boolean> {
    override fun onChanged(success: Boolean) {
        if (success) {
            ToastUtils.showToast("设置成功!")
            activity.getState()
        } else {
            ToastUtils.showToast("设置失败!")
            // If there is no cached user info or no switch view, nothing is reverted and the
            // switch stays where the user left it.
            val userInfo = UserHelper.getUserInfo()
            userInfo?.let {
                val ss = activity.findViewById<Switch>(R.id.escortSwitchV)
                ss?.let {
                    it.isChecked = userInfo.notifySwitchData.isCompanyAssistant
                }
            }
        }
    }
}
