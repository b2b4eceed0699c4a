package com.renranex.roar.ui.viewmodule

import android.os.Handler
import com.renranex.roar.result.BaseResult
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

/**
 * likeId and liked are internal so TrendsLikeFlagRunnable can read them.
 */
class TrendsLikeCallback constructor(internal val viewModel: TrendsViewModel,
                                     internal val likeId: String, internal val liked: Boolean)
    : RoarCallback<BaseResult>() {
    override fun onResponse(call: Call<BaseResult>, response: Response<BaseResult>) {
        super.onResponse(call, response)
        // Only code 0 updates the like state, 500 ms later. A missing body or any other code
        // leaves it unchanged.
        if (response.body()?.code == 0) //延时更新点赞状态
            Handler().postDelayed(TrendsLikeFlagRunnable(this), 500)
    }
}
