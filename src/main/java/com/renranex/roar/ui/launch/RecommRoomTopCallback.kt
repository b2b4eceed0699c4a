package com.renranex.roar.ui.launch

import com.renranex.roar.result.RecommRoomTopListResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 推荐房间回调
 */
class RecommRoomTopCallback() : Callback<RecommRoomTopListResult> {

    override fun onFailure(call: Call<RecommRoomTopListResult>, t: Throwable) {
    }

    override fun onResponse(call: Call<RecommRoomTopListResult>, response: Response<RecommRoomTopListResult>) {

    }
}
