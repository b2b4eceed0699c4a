package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.MyFollowedListResult
import unnamed.RoarCallback

class RoomOnlineFollowedListCallback(private val roomOnlineViewModel: RoomOnlineVM) :
    RoarCallback<MyFollowedListResult>() {
    override fun onSuccess(result: MyFollowedListResult) {
        super.onSuccess(result)
        // Keeps every user whose status is not exactly "OFFLINE", including null or unknown
        // statuses.
        roomOnlineViewModel.followedDatas.value = result.dataList.filter { it.online_status!="OFFLINE" }
    }

}
