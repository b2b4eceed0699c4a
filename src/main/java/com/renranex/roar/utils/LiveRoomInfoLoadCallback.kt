package com.renranex.roar.utils

import com.renranex.roar.result.LiveRoomInfoResult

class LiveRoomInfoLoadCallback : RoomInfoLoader.RoomInfoListener {
    override fun onLoadSuccess(result: LiveRoomInfoResult) {
        // Refreshes the team-fight views each time room info loads.
        TeamFightHelper.updateViews(false)
    }

}
