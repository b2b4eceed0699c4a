/*
 * Runs after the user info has loaded. It asks the room fragment to redisplay its views,
 * broadcasts the young-mode event when that mode is active, and then checks whether to show the
 * same-city page.
 */
package com.renranex.roar.ui.main

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.utils.YoungModeManager

class GetUserSuccessCallback(private val activity:MainActivity) : UserHelper.UserInfoCallback {
    override fun onGetUserSuccess() {
        activity.roomFragment.retryDispViews()
        if (YoungModeManager.isCurYoungMode()) {
            // The event carries true and is sent only while young mode is on; nothing is sent
            // otherwise.
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_OPEN_YOUNG_MODE, true)
        }
        // 检测显示同城页面。
        activity.checkShowSameCityPage()
    }
}
