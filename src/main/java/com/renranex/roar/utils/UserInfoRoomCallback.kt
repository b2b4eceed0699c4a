/*
 * On success, caches the user info and notifies ISSUE_KEY_USER_INFO_UPDATE observers. When
 * roomInfo is present, it passes it to UserHelper.updateUserPrivage, and it notifies the optional
 * listener last.
 */
package com.renranex.roar.utils

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.UserInfoResult
import com.renranex.roar.storage.cache.CacheManager
import unnamed.RoarCallback

class UserInfoRoomCallback(val listener:UserHelper.UserInfoCallback?):RoarCallback<UserInfoResult>(){
    override fun onSuccess(result: UserInfoResult) {
        super.onSuccess(result)

        CacheManager.addUserInfo(result)
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_USER_INFO_UPDATE)
        // A null roomInfo skips updateUserPrivage and its log line.
        result.roomInfo?.let {
            UserHelper.updateUserPrivage(it)
            LogUtils.i("xxxx","updateUserPrivage()")
        }
        listener?.onGetUserSuccess()
    }
}
