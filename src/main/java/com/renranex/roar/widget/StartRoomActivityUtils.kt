package com.renranex.roar.widget

import android.content.Context
import com.renranex.roar.utils.EnterRoomHelper

/**
 * Opens a voice room picked from a room list of the home categories.
 */
object StartRoomActivityUtils {

    /**
     * Enters [roomId] (with [password] when the room has one). [source] names the list for the
     * entry statistics; [checkInRoom] asks first when the user is already in another room. The
     * category, list flag, position and extra describe where the room was picked.
     */
    @JvmStatic
    fun startLiveRoomListActivity(
        context: Context,
        roomId: String,
        password: String,
        categoryId: String,
        fromList: Boolean,
        checkInRoom: Boolean,
        position: Int,
        extra: Any?,
        source: String
    ) {
        if (roomId.isEmpty()) return
        EnterRoomHelper.enterAudioRoom(roomId, password, context, source, checkInRoom)
    }
}
