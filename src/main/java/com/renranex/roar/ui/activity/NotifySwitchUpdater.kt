/*
 * After user info loads, the settings screen's two switches are set from the stored notify flags.
 * The slide-room flag is then broadcast to ObserverCenter listeners.
 */
package com.renranex.roar.ui.activity

import android.widget.Switch

import com.renranex.roar.R
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.utils.UserHelper

class NotifySwitchUpdater(private val activity: NormalSettingActivity) : UserHelper.UserInfoCallback {

    override fun onGetUserSuccess() {
        val userInfo = UserHelper.getUserInfo()
        if (userInfo != null) {
            // findViewById returns null when the layout lacks the view, so each switch is updated
            // only if present.
            val switchV = activity.findViewById<Switch>(R.id.slideSwitchV)
            if (switchV != null) {
                switchV.isChecked = userInfo.notifySwitchData.isEnableSlideSwitchRoom
            }
            val switchChatUp = activity.findViewById<Switch>(R.id.slideSwitchChatUp)
            if (switchChatUp != null) {
                switchChatUp.isChecked = userInfo.notifySwitchData.isChatPayGemFirst
            }


            // Sent even if the switch views are missing, as long as user info exists.
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SLIDE_ROOM_STATE, userInfo.notifySwitchData.isEnableSlideSwitchRoom)
        }
    }
}
