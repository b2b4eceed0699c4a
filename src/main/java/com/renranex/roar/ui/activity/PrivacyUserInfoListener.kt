/*
 * User-info callback that, once loading succeeds, sets the pkSwitchV switch from the cached user's
 * room PK notify setting; if no user info is cached, nothing changes.
 */
package com.renranex.roar.ui.activity

import android.widget.Switch
import com.renranex.roar.R
import com.renranex.roar.utils.UserHelper

class PrivacyUserInfoListener(private val activity: PrivacyActivity) :
        UserHelper.UserInfoCallback {

    override fun onGetUserSuccess() {

        UserHelper.getUserInfo()?.let {

            activity.findViewById<Switch?>(R.id.pkSwitchV)?.isChecked =
                    it.notifySwitchData.isRoomPk
        }
    }
}
