package com.renranex.roar.ui.launch

import com.renranex.roar.result.AppConfigResult
import com.renranex.roar.storage.cache.CacheManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps the app's config (the page of the settings screen's 隐私政策 row) once it has arrived; a failed request keeps
 * the one stored before.
 */
class AppConfigCallback : Callback<AppConfigResult> {
    override fun onFailure(call: Call<AppConfigResult>, t: Throwable) {
    }

    override fun onResponse(call: Call<AppConfigResult>, response: Response<AppConfigResult>) {
        if (response.isSuccessful) {
            CacheManager.addAppConfigResult(response.body())
        }
    }
}
