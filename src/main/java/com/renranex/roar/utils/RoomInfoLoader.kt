/*
 * Fetches room info asynchronously: getCurrentRoomInfo builds a repository call from the room id,
 * the password and the current user's access token, then enqueues it with a LiveRoomInfoCallback
 * that wraps the listener, which may be null.
 */
package com.renranex.roar.utils

import com.renranex.roar.network.repository.LiveRoomRepository
import com.renranex.roar.result.LiveRoomInfoResult

/**
 * 房间信息加载器，获得房间信息
 */
object RoomInfoLoader {

    /**
     * 获得房间信息，
     * @param roomid 房间id
     * @param roomPass 房间密码
     */
    fun getCurrentRoomInfo(roomid: String, roomPass: String, listener: RoomInfoListener?) {
        val repository = LiveRoomRepository
        val call = repository.roomInfo(
            roomid,
            roomPass,
            UserHelper.accessToken
        )
        call.enqueue(LiveRoomInfoCallback(listener))
    }

    interface RoomInfoListener {
        fun onLoadSuccess(result: LiveRoomInfoResult)
    }
}
