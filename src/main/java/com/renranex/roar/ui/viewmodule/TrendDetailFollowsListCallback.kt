package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.FansListResult
import com.renranex.roar.storage.cache.CacheManager
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

/**
 * Caches the follows list only for a 2xx response whose body code is 0.
 */
class TrendDetailFollowsListCallback:RoarCallback<FansListResult>() {
    override fun onResponse(call: Call<FansListResult>, response: Response<FansListResult>) {
        super.onResponse(call, response)
        if (response.isSuccessful && response.body()!!.code == 0) {
            CacheManager.addFollowsList(response.body())
        }
    }
}
