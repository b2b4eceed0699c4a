/*
 * Network callback that, on success, stores the user info in CacheManager, tells the optional
 * listener, then broadcasts ISSUE_KEY_USER_INFO_UPDATE.
 */
package com.renranex.roar.utils

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.UserInfoResult
import com.renranex.roar.storage.cache.CacheManager
import unnamed.RoarCallback

class UserInfoCacheCallback(val listener: UserHelper.UserInfoCallback?) : RoarCallback<UserInfoResult>() {
    override fun onSuccess(result: UserInfoResult) {
        super.onSuccess(result)

        CacheManager.addUserInfo(result)
        // The listener runs after the cache is updated but before observers are notified.
        listener?.onGetUserSuccess()

        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_USER_INFO_UPDATE)
    }
}
