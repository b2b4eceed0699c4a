package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.FansListResult
import com.renranex.roar.storage.cache.CacheManager
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

internal class MainRoomFansListCallback : RoarCallback<FansListResult>() {
    override fun onFailure(call: Call<FansListResult>, t: Throwable) {
        super.onFailure(call, t)
    }

    override fun onResponse(call: Call<FansListResult>, response: Response<FansListResult>) {
        super.onResponse(call, response)
        // Codes 0 and 4201 both put the body into the cache. Any other code or a null body leaves
        // the cache unchanged.
        if (response.body()?.getCode() == 0 || response.body()?.getCode() == 4201) {
            CacheManager.addFansList(response.body())
        }
    }
}
