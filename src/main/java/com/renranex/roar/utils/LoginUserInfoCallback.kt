package com.renranex.roar.utils

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.UserInfoResult
import com.renranex.roar.storage.cache.CacheManager
import unnamed.RoarCallback

/**
 * Writes the user info to the cache first, then calls the caller callback and sends the
 * login-success notice.
 */
class LoginUserInfoCallback(private val callback: UserHelper.UserInfoCallback?) : RoarCallback<UserInfoResult>() {

    override fun onSuccess(result: UserInfoResult) {
        super.onSuccess(result)
        CacheManager.addUserInfo(result)
        callback?.onGetUserSuccess()

        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_LOGIN_SUCCESS)
    }
}
