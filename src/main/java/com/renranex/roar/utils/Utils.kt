package com.renranex.roar.utils

import android.app.Activity

/**
 * Entering the room a listed user is in.
 */
object Utils {

    /**
     * Enters [roomId] (the room the user [userId] is in; -1 when none), reporting the friend list
     * as the source. The other arguments describe that user.
     */
    @JvmStatic
    fun enterLiveRoom(
        activity: Activity?, inRoomId: Int, roomId: Int?, name: String?, picture: String?,
        userId: Int, type: Int, time: Long, age: String?, gender: Any?
    ) {
        activity ?: return
        if (roomId == null || roomId <= 0) {
            ToastUtils.showToast((name ?: "对方") + "当前不在房间")
            return
        }
        EnterRoomHelper.enterAudioRoomWithFindUser(roomId.toString(), "", activity, "好友列表", userId)
    }
}
