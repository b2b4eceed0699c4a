/*
 * Receives a user's blacklist status from RongIMClient, stores on UserInfoSettingActivity whether
 * it is IN_BLACK_LIST and updates the blacklist text to match; errors change nothing.
 */
package com.renranex.roar.ui.activity

import io.rong.imlib.RongIMClient

class BlacklistStatusCallback(private val activity: UserInfoSettingActivity):RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
    override fun onSuccess(blacklistStatus: RongIMClient.BlacklistStatus) {
        activity.isBlack = blacklistStatus==(RongIMClient.BlacklistStatus.IN_BLACK_LIST)
        activity.toogleBlackText(activity.isBlack )
    }

    override fun onError(e: RongIMClient.ErrorCode?) {
    }
}
