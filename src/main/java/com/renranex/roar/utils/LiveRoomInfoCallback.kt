/*
 * Stores fetched live room info and notifies the optional listener. This happens only when the
 * response succeeds, has code 0 and carries the current room's id.
 */
package com.renranex.roar.utils

import com.renranex.roar.result.LiveRoomInfoResult

import retrofit2.Call
import retrofit2.Response

import unnamed.RoarCallback

/**
 * 描述：房间信息数据回调
 */
class LiveRoomInfoCallback(val loadListener: RoomInfoLoader.RoomInfoListener?) : RoarCallback<LiveRoomInfoResult>() {
    override fun onFailure(call: Call<LiveRoomInfoResult>, t: Throwable) {
        super.onFailure(call, t)
    }

    override fun onResponse(call: Call<LiveRoomInfoResult>, response: Response<LiveRoomInfoResult>) {
        super.onResponse(call, response)
        // Drops replies whose id differs from RoomStateHolder's current room, for example a late
        // reply for a previous room.
        if (response.isSuccessful && response.body()?.code == 0 && response.body()?.id == RoomStateHolder.getCurrRoomID()) {
            RoomStateHolder.setLiveRoomInfo(response.body())
            loadListener?.onLoadSuccess(response.body()!!)
        }
    }

}
