/*
 * After a room opens successfully, asks the verifyIdVM held by the given HotRoomListCallback to
 * refresh user info.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.OpenRoomResult
import unnamed.RoarCallback

class OpenRoomCallback : RoarCallback<OpenRoomResult> {

    private val viewModel: HotRoomListCallback

    constructor(viewModel: HotRoomListCallback) {
        this.viewModel = viewModel
    }

    override fun onSuccess(result: OpenRoomResult) {
        super.onSuccess(result)

        viewModel.verifyIdVM.updateUserInfo()
    }
}
