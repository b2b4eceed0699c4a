/*
 * Retrofit callback that stores the main UI config in CacheManager only for successful responses.
 * Failures and unsuccessful codes are ignored, leaving whatever is cached untouched.
 */
package com.renranex.roar.utils

import com.renranex.roar.result.MainUIConfigResult
import com.renranex.roar.storage.cache.CacheManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class MainUIConfigCallback : Callback<MainUIConfigResult> {

    override fun onFailure(call: Call<MainUIConfigResult>, t: Throwable) {
    }

    override fun onResponse(call: Call<MainUIConfigResult>, response: Response<MainUIConfigResult>) {
        if (response.isSuccessful) {
            CacheManager.addFlintMainUIConfigResult(response.body())
        }
    }
}
