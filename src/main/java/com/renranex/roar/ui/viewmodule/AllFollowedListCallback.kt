package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.MyFollowedListResult
import unnamed.RoarCallback

class AllFollowedListCallback(private val followViewModel: FollowVM) : RoarCallback<MyFollowedListResult>() {
    override fun onSuccess(result: MyFollowedListResult) {
        super.onSuccess(result)
        // Replaces the whole followed list; this callback does no paging.
        followViewModel.followedDatas.value = result.dataList
    }
}
