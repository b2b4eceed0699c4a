package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.FansListResult
import com.renranex.roar.storage.cache.CacheManager

import retrofit2.Call
import retrofit2.Response

import unnamed.RoarCallback

class TrendsFollowsListCallback : RoarCallback<FansListResult>() {
    override fun onResponse(call: Call<FansListResult>, response: Response<FansListResult>) {
        // The base callback runs first. The follow list is cached only on an HTTP success whose
        // body code is 0.
        super.onResponse(call, response)
        if (response.isSuccessful && response.body()!!.code == 0) CacheManager.addFollowsList(response.body())
    }
}
