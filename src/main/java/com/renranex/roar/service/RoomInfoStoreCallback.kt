/*
 * Replaces RoomStateHolder.mResult with each successfully loaded room-info result; no event is
 * broadcast.
 */
package com.renranex.roar.service

import com.renranex.roar.result.LiveRoomInfoResult
import com.renranex.roar.utils.RoomInfoLoader
import com.renranex.roar.utils.RoomStateHolder

/**
 * 房间的信息更新的回调（存储用）
 */
class RoomInfoStoreCallback : RoomInfoLoader.RoomInfoListener {
    override fun onLoadSuccess(result: LiveRoomInfoResult) {
        RoomStateHolder.mResult = result
    }
}
