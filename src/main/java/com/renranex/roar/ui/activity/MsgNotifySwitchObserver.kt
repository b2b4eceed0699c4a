/*
 * Reacts to the result of saving a notification setting. On success it shows a toast and reloads
 * the state through the activity. On failure it shows a toast and resets the three switches from
 * the cached user info, undoing the user's toggle on screen.
 */
package com.renranex.roar.ui.activity

import android.widget.Switch
import androidx.lifecycle.Observer
import com.renranex.roar.R.id
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper

class MsgNotifySwitchObserver<T> constructor(private val activity: MsgNotifyActivity) : Observer<Boolean> {
    override fun onChanged(result: Boolean) {
        if (result) {
            ToastUtils.showToast("设置成功!")
            activity.getState()
        } else {
            ToastUtils.showToast("设置失败!")
            val userInfo = UserHelper.getUserInfo()
            // With no cached user info, the switches keep whatever state the user toggled.
            if (null != userInfo) {
                activity.findViewById<Switch>(id.openRoomSwitchV).isChecked = userInfo.notifySwitchData.isRoomSwtich
                activity.findViewById<Switch>(id.openSummonSwitchV).isChecked = userInfo.notifySwitchData.isUserCall
                activity.findViewById<Switch>(id.openDynamicInterSwitchV).isChecked = userInfo.notifySwitchData.isDynamicInteract
            }
        }
    }
}
