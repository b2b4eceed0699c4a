/*
 * Publishes a map of extra user info, keyed by string, to FollowVM.extraUserInfo.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.UserIMExtraInfo

import unnamed.RoarCallback

class ExtraUserInfoCallback constructor(private val followVM: FollowVM) : RoarCallback<Map<String, UserIMExtraInfo>>() {

    override fun onSuccess(result: Map<String, UserIMExtraInfo>) {
        super.onSuccess(result)
        // An empty map leaves the previous value in place rather than clearing it.
        if (result.isNotEmpty()) {
            followVM.extraUserInfo.value = result
        }
    }
}
