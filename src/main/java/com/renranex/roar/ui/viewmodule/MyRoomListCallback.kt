package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.HotRoomListResult
import unnamed.RoarCallback

class MyRoomListCallback(private val viewModule: FavViewModule) : RoarCallback<HotRoomListResult>() {

    override fun onSuccess(result: HotRoomListResult) {
        super.onSuccess(result)
        // All processing of the result is left to the view module.
        viewModule.handleData(result)
    }
}
