package com.renranex.roar.ui.viewmodule

import com.renranex.roar.network.repository.FlintRepository
import com.renranex.roar.result.LiveRoomInfoResult
import unnamed.RoarCallback

internal class ModifyRoomInfoCallback(val viewModel: ModifyRoomVM) : RoarCallback<LiveRoomInfoResult>() {
    override fun onSuccess(result: LiveRoomInfoResult) {
        super.onSuccess(result)
        // Stored before the tag list request, so roomInfo is set once getInfoSuccess fires.
        viewModel.roomInfo = result
        FlintRepository.instance.getFlintPublicList().enqueue(
            TagListCallback(this)
        )
    }
}
