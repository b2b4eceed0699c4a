/*
 * After a 2xx response to a blacklist update, calls loadData with the module's current mType. The
 * body's code is ignored, and a transport failure causes no reload.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

internal class RoomBlackListUpdateCallback(private val module: RoomBlackListViewModule) : RoarCallback<BaseResult>() {
    override fun onFailure(call: Call<BaseResult>, throwable: Throwable) {
        super.onFailure(call, throwable)
    }

    override fun onResponse(call: Call<BaseResult>, response: Response<BaseResult>) {
        super.onResponse(call, response)
        if (response.isSuccessful) {
            module.loadData(module.mType)
        }
    }
}
