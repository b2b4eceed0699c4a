/*
 * Once user info has loaded, copies three master-notify flags from UserHelper's user into the
 * three switches of the apprentice assistant notify screen.
 */
package com.renranex.roar.ui.activity

import android.widget.Switch
import com.renranex.roar.R
import com.renranex.roar.utils.UserHelper

class ApprenticeUserInfoCallback constructor(val activity: ApprenticeAssistantNotifyActivity) : UserHelper.UserInfoCallback {
    override fun onGetUserSuccess() {
        // If getUserInfo returns null, the switches keep their current state.
        UserHelper.getUserInfo()?.run {
            activity.findViewById<Switch>(R.id.openRoomSwitchV).isChecked = this.masterNotifyData.isNewUserOnline
            activity.findViewById<Switch>(R.id.openSummonSwitchV).isChecked = this.masterNotifyData.isUnfinishApprenticeOnline
            activity.findViewById<Switch>(R.id.openDynamicInterSwitchV).isChecked = this.masterNotifyData.isFinishApprenticeOnline
        }
    }

}
