package com.renranex.roar.ui.viewmodule

import com.renranex.roar.ui.dialog.SignInDialog

class FlintRoomTask(val userList: List<FriendBaseInfo>,val recomModule: RecomViewModule, val liveRoomList:List<LiveRoomList>): Runnable {
    override fun run() {
        // Each run overwrites the shared SignInDialog.roomList, so the last run to finish wins.
        SignInDialog.roomList = recomModule.getFlintLiveRoom(userList,liveRoomList)
    }
}
