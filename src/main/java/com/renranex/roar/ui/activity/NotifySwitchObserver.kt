/*
 * Observes the result of saving notification settings. On success it shows a toast and reloads the
 * state from the activity. On failure it resets both switches to the values in the cached user
 * info, so the UI matches what was actually saved.
 */
package com.renranex.roar.ui.activity

import android.widget.Switch
import androidx.lifecycle.Observer
import com.renranex.roar.R
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper

internal class NotifySwitchObserver<T>(private val activity: NormalSettingActivity) : Observer<Boolean> {
    override fun onChanged(success: Boolean) {
        if(success) {
            ToastUtils.showToast("设置成功!")
            // Reloads the settings so the switches show the newly saved state.
            activity.getState()
        } else {
            ToastUtils.showToast("设置失败!")
            // restore the switches from the stored user info
            val userInfo = UserHelper.getUserInfo()
            // With no cached user info the switches keep the value the user toggled.
            if(userInfo != null){
                activity.findViewById<Switch>(R.id.slideSwitchV)?.apply {
                    isChecked = userInfo.notifySwitchData.isEnableSlideSwitchRoom
                }
                activity.findViewById<Switch>(R.id.slideSwitchChatUp)?.apply {
                    isChecked = userInfo.notifySwitchData.isChatPayGemFirst
                }
            }
        }
    }

}
