/*
 * Sets the follow switch and the followIsChecked flag according to whether the activity's user id
 * appears in a followed-list result.
 */
package com.renranex.roar.ui.activity

import android.widget.Switch
import com.renranex.roar.R
import com.renranex.roar.result.MyFollowedListResult
import unnamed.RoarCallback

/**
 * <p>用户信息设置内嵌回调，处理是否关注</p>
 */
class UserInfoFollowCallback(val activity:UserInfoSettingActivity)
    : RoarCallback<MyFollowedListResult>() {
    override fun onSuccess(result: MyFollowedListResult) {
        // Runs the base callback's success handling first.
        super.onSuccess(result)
        var hasBeenFollowed = false
        // An empty list leaves hasBeenFollowed false, so the switch is turned off. The scan stops
        // at the first matching id.
        if(!result.dataList.isEmpty()) {
            for (data in result.dataList) {
                if (data.id == activity.iUserid) {
                    hasBeenFollowed = true
                    break
                }
            }
        }
        if (hasBeenFollowed) {
            // If the switch view is absent, the safe call skips it, but the flag is still updated.
            activity.findViewById<Switch>(R.id.slideSwitchV)?.isChecked = true
            activity.followIsChecked = true
        } else {
            activity.findViewById<Switch>(R.id.slideSwitchV)?.isChecked = false
            activity.followIsChecked = false
        }
    }
}
