package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.FriendData
import com.renranex.roar.result.MyFollowedListResult
import unnamed.RoarCallback

class RealTimeRankFollowedListCallback(private val viewModel: RealTimeRankVM) : RoarCallback<MyFollowedListResult>() {
    override fun onSuccess(result: MyFollowedListResult) {
        super.onSuccess(result)
        // A new list is always published; it keeps only users whose online_status is not exactly
        // "OFFLINE", so an empty result yields an empty list.
        viewModel.followedDatas.value = ArrayList<FriendData>().apply {
            for (data in result.dataList) {
                if (data.online_status != "OFFLINE") {
                    add(data)
                }
            }
        }
    }
}
