/*
 * Copies dataList from a successful MyFollowedListResult into FollowVM.onlineFriends, replacing
 * the list it held.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.MyFollowedListResult

import unnamed.RoarCallback

class OnlineFriendsCallback constructor(private val followVM: FollowVM) : RoarCallback<MyFollowedListResult>() {
    override fun onSuccess(result: MyFollowedListResult) {
        super.onSuccess(result)
        followVM.onlineFriends.value = result.dataList
    }
}
