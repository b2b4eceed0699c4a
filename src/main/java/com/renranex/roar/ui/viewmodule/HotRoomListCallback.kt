/*
 * Checks the hot-room result for the user being verified: a null or empty list starts room
 * creation, while any rooms lead only to a user-info refresh.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.network.repository.RoomRepository
import com.renranex.roar.result.HotRoomListResult
import unnamed.RoarCallback

class HotRoomListCallback(val verifyIdVM: VerifyIdVM) : RoarCallback<HotRoomListResult>() {

    override fun onSuccess(result: HotRoomListResult) {
        super.onSuccess(result)
        // no room yet: create one, otherwise just refresh the user info
        if (result.dataList == null || result.dataList.isEmpty()) {
            // OpenRoomCallback is given this callback, not the view model, as its reference.
            RoomRepository.createRoom().enqueue(OpenRoomCallback(this))
        } else {
            verifyIdVM.updateUserInfo()
        }
    }
}
