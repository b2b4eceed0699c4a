/*
 * Sends an asynchronous request to leave the spy game in the current room and only logs the
 * outcome, so callers never learn whether it worked.
 */
package com.renranex.roar.utils

import com.renranex.roar.network.repository.SpyGameRepository
import com.renranex.roar.result.BaseResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Leaves the "who is the spy" game running in the current room.
 */
internal object GameExitHelper {
    @JvmStatic
    fun exitCurrentGame() {
        val roomId = RoomStateHolder.getCurrRoomID()
        // With a room id of zero or below nothing is sent.
        if (roomId <= 0) return
        SpyGameRepository.exitRoomSpy(roomId).enqueue(object : Callback<BaseResult> {
            override fun onResponse(call: Call<BaseResult>, response: Response<BaseResult>) {
                LogUtils.i("GameExitHelper", "exit game: " + response.code())
            }

            override fun onFailure(call: Call<BaseResult>, t: Throwable) {
                LogUtils.e("GameExitHelper", "exit game failed: " + t.message)
            }
        })
    }
}
