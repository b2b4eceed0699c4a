/*
 * Receives the public remote config and, on success, caches it before starting the gift list
 * download and the app update check. Both follow-up steps run only after the config is in the
 * cache. A failed call does nothing.
 */
package com.renranex.roar.ui.main

import com.renranex.roar.result.FlintPublicResult
import com.renranex.roar.storage.cache.CacheManager
import com.renranex.roar.utils.AppUpdateUtils
import com.renranex.roar.utils.GiftUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FlintPublicCallback(private val activity:MainActivity) : Callback<FlintPublicResult> {
    override fun onResponse(call: Call<FlintPublicResult>, response: Response<FlintPublicResult>) {
        if (response.isSuccessful) {
            CacheManager.addFlintConfigResult(response.body())
            GiftUtil.getGiftAllListFromNet(GiftListCallback())
            AppUpdateUtils.UpdateVersion(activity)
        }
    }

    override fun onFailure(call: Call<FlintPublicResult>, t: Throwable) {

    }
}
