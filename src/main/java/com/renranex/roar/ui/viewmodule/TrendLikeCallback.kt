/*
 * When a like request returns code 0, a Handler on the calling thread's Looper runs
 * LikeFlagRunnable 500 ms later to publish this callback's likeFlag to the module.
 */
package com.renranex.roar.ui.viewmodule

import android.os.Handler
import com.renranex.roar.result.BaseResult
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

internal class TrendLikeCallback(internal val module: TrendDetailViewModule, internal val likeFlag:Boolean): RoarCallback<BaseResult>() {
    override fun onResponse(call: Call<BaseResult>, response: Response<BaseResult>) {
        super.onResponse(call, response)
        if (response.body()?.code == 0){
            Handler().postDelayed(LikeFlagRunnable(this),500)
        }
    }
}
