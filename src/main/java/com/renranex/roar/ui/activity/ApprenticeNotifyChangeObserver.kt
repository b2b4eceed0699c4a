/*
 * Handles the result of saving the apprentice notification settings. On success it shows a toast
 * and asks the activity to reload its state through getState. On failure it shows a toast and
 * resets the three switches from the cached user info, so they don't show a value that was never
 * stored.
 */
package com.renranex.roar.ui.activity

import android.widget.Switch
import androidx.lifecycle.Observer
import com.renranex.roar.R
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper

internal class ApprenticeNotifyChangeObserver(private val activity: ApprenticeAssistantNotifyActivity) : Observer<Boolean> {
    override fun onChanged(isSuccess: Boolean?) {
        // A null result is treated like false, so it also takes the failure path.
        if (isSuccess == true) {
            ToastUtils.showToast("设置成功!")
            activity.getState()
        } else {
            ToastUtils.showToast("设置失败!")
            // Restore the switches to the saved user settings
            UserHelper.getUserInfo()?.apply {
                activity.findViewById<Switch>(R.id.openRoomSwitchV).isChecked = masterNotifyData.isNewUserOnline
                activity.findViewById<Switch>(R.id.openSummonSwitchV).isChecked = masterNotifyData.isUnfinishApprenticeOnline
                activity.findViewById<Switch>(R.id.openDynamicInterSwitchV).isChecked = masterNotifyData.isFinishApprenticeOnline
            }
        }
    }
}
