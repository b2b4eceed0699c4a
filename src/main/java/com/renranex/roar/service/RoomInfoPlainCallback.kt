/*
 * Saves each loaded room-info result into RoomStateHolder.mResult, replacing the previous one, and
 * notifies no one.
 */
package com.renranex.roar.service

import com.renranex.roar.result.LiveRoomInfoResult
import com.renranex.roar.utils.RoomInfoLoader
import com.renranex.roar.utils.RoomStateHolder

/**
 * 房间的信息更新的回调（存储用，无其他）
 */
class RoomInfoPlainCallback : RoomInfoLoader.RoomInfoListener {
    override fun onLoadSuccess(result: LiveRoomInfoResult) {
        RoomStateHolder.mResult = result
    }
}
