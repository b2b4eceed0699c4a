/*
 * Reports the result of saving the room PK switch. On success it shows a toast and reloads state
 * through the activity. On failure it shows a toast and resets pkSwitchV to isRoomPk from the
 * cached user info, provided that info exists.
 */
package com.renranex.roar.ui.activity

import android.widget.Switch
import androidx.lifecycle.Observer
import com.renranex.roar.R
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper

/** 隐私开关
 */
class PrivacySwitchObserver internal constructor(private var activity: PrivacyActivity) : Observer<Boolean?>{

    override fun onChanged(t: Boolean?) {
        if (t!!) {
            ToastUtils.showToast("设置成功!")
            activity?.getState()
        } else {
            ToastUtils.showToast("设置失败!")
            val userInfo = UserHelper.getUserInfo()
            if (userInfo != null) {
                val pkSwitchV = activity?.findViewById<Switch?>(R.id.pkSwitchV)
                pkSwitchV?.setChecked(userInfo!!.notifySwitchData!!.isRoomPk)
            }
        }
    }
}
