/*
 * Posts user_count from a successful user count request to RegisterViewModule.userCountLiveData;
 * failures stay with RoarCallback.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.UserCountResult
import unnamed.RoarCallback

class UserCountCallback(private val registerViewModule: RegisterViewModule) : RoarCallback<UserCountResult>() {
    override fun onSuccess(result: UserCountResult) {
        super.onSuccess(result)
        registerViewModule.userCountLiveData.value = result.user_count
    }
}
