/*
 * Retrofit callback that stores the Flint public list response in CacheManager.
 */
package com.renranex.roar.utils

import com.renranex.roar.result.FlintPublicResult
import com.renranex.roar.storage.cache.CacheManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FlintConfigCallback : Callback<FlintPublicResult> {
    override fun onResponse(call: Call<FlintPublicResult>, response: Response<FlintPublicResult>) {
        // Only successful responses are stored, and their body may still be null; failures are
        // dropped.
        if (response.isSuccessful) {
            CacheManager.addFlintConfigResult(response.body())
        }
    }

    override fun onFailure(call: Call<FlintPublicResult>, t: Throwable) {

    }
}
