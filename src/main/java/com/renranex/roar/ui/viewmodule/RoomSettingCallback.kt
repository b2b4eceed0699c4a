/*
 * Posts a successful live room info result, unchanged, to roomInfo of RoomSettingViewModel.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.LiveRoomInfoResult
import unnamed.RoarCallback

class RoomSettingCallback(private val roomSettingViewModel: RoomSettingViewModel):RoarCallback<LiveRoomInfoResult>() {
    override fun onSuccess(result: LiveRoomInfoResult) {
        super.onSuccess(result)
        roomSettingViewModel.roomInfo.value = result
    }
}
