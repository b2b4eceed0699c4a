/*
 * When the post request answers with body code 0, schedules a PostLikeRunnable 500 ms later, which
 * sends this callback's tag and enabled flag to DynamicModule.likeFlag; other codes or a null body
 * schedule nothing.
 */
package com.renranex.roar.ui.viewmodule

import android.os.Handler
import com.renranex.roar.result.BaseResult
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class DynamicPostCallback(
    val dynamicModule: DynamicModule,
    val tag: String,
    val enabled: Boolean
) : RoarCallback<BaseResult>() {

    override fun onResponse(call: Call<BaseResult>, response: Response<BaseResult>) {
        super.onResponse(call, response)
        if (response.body()?.code == 0) {
            val handler = Handler()
            val runnable = PostLikeRunnable(this)
            handler.postDelayed(runnable, 500)
        }
    }
}
