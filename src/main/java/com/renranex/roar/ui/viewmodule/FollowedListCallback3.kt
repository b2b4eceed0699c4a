package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.MyFollowedListResult
import unnamed.RoarCallback

class FollowedListCallback3(private val followViewModel: FollowVM) : RoarCallback<MyFollowedListResult>() {
    override fun onSuccess(result: MyFollowedListResult) {
        super.onSuccess(result)
        // Replaces the whole followed list; this callback does no paging.
        followViewModel.followedDatas.value = result.dataList
    }
}
