package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.FansListResult
import com.renranex.roar.storage.cache.CacheManager
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class MyQzoneFansListCallback : RoarCallback<FansListResult>() {

    override fun onResponse(call: Call<FansListResult>, response: Response<FansListResult>) {
        super.onResponse(call, response)
        // Only code 0 on a successful response is cached, and other results leave the follows
        // cache alone.
        if (response.isSuccessful && response.body()!!.code == 0) {
            CacheManager.addFollowsList(response.body())
        }
    }
}
