/*
 * When run, builds the room list through the recommendation module from the users and live room
 * IDs, and stores it in the sign-in dialog's shared field.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.RoomData
import com.renranex.roar.ui.dialog.SignInDialog

class FlintRoomTask(val userList: MutableList<RoomData>, val recomModule: RecomViewModule, val liveRoomList: List<Int>?): Runnable {
    override fun run() {
        SignInDialog.roomList = recomModule.getFlintLiveRoom(userList,liveRoomList)
    }
}
