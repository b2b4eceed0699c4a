/*
 * Once user info loads, copies the cached user's notification flags onto three switches in the
 * message-notification screen: room, summon and dynamic interaction.
 */
package com.renranex.roar.ui.activity

import android.widget.Switch

import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R

class UserSwitchesSyncListener(private val activity: MsgNotifyActivity) : UserHelper.UserInfoCallback {
    override fun onGetUserSuccess() {
        // If no cached user info exists, the switches keep their current states.
        UserHelper.getUserInfo()?.let { it ->
            activity.findViewById<Switch>(R.id.openRoomSwitchV).isChecked = it.notifySwitchData.isRoomSwtich
            activity.findViewById<Switch>(R.id.openSummonSwitchV).isChecked = it.notifySwitchData.isUserCall
            activity.findViewById<Switch>(R.id.openDynamicInterSwitchV).isChecked = it.notifySwitchData.isDynamicInteract
        }
    }
}
