/*
 * Network callback that lets the base callback handle every response first, then caches the
 * follows list only when the HTTP call succeeded and the body's code is 0.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.result.FansListResult
import com.renranex.roar.storage.cache.CacheManager

import retrofit2.Call
import retrofit2.Response

import unnamed.RoarCallback

class FansListResponseCallback : RoarCallback<FansListResult>() {
    override fun onResponse(call: Call<FansListResult>, response: Response<FansListResult>) {
        super.onResponse(call, response)
        if (response.isSuccessful && response.body()!!.code == 0) {//请求成功
            CacheManager.addFollowsList(response.body()) // 添加缓存
        }
    }
}
