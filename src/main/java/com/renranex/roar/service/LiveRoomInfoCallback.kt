/*
 * Stores each successfully loaded room info result in RoomStateHolder, where onStartCommand later
 * reads its title.
 */
package com.renranex.roar.service

import com.renranex.roar.result.LiveRoomInfoResult
import com.renranex.roar.utils.RoomInfoLoader
import com.renranex.roar.utils.RoomStateHolder

internal class LiveRoomInfoCallback : RoomInfoLoader.RoomInfoListener {
    override fun onLoadSuccess(result: LiveRoomInfoResult) {
        RoomStateHolder.mResult = result
    }
}
