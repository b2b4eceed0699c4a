/*
 * Runs after user info loads and sets the escort screen's switch to the user's company-assistant
 * notification flag; if the user info or the switch view is missing, it does nothing.
 */
package com.renranex.roar.ui.activity

import android.widget.Switch
import com.renranex.roar.R
import com.renranex.roar.utils.UserHelper

class EscortSwitchSyncCallback(private val activity: EscortSettingActivity) : UserHelper.UserInfoCallback {
    override fun onGetUserSuccess() {
        val userInfo = UserHelper.getUserInfo()
        if (userInfo != null) {
            val sw = activity.findViewById<Switch>(R.id.escortSwitchV)
            if (sw != null) {
                sw.isChecked = userInfo.getNotifySwitchData().isCompanyAssistant
            }
        }
    }
}
