/*
 * Caches a fans list response. After the base handling, a successful HTTP response whose body code
 * is 0 goes to CacheManager.addFollowsList. No view model is updated.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.FansListResult
import com.renranex.roar.storage.cache.CacheManager
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class FansListCallback :RoarCallback<FansListResult>() {
    override fun onResponse(call: Call<FansListResult>, response: Response<FansListResult>) {
        super.onResponse(call, response)
        if (response.isSuccessful && response.body()!!.code==0){
            CacheManager.addFollowsList(response.body())
        }
    }
}
