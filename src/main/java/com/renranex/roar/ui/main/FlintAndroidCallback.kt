package com.renranex.roar.ui.main

import android.os.Handler
import com.renranex.roar.result.FlintAndroidResult
import com.renranex.roar.storage.cache.CacheManager
import com.renranex.roar.utils.AppEnvironmentUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Receives the Android-specific remote config, caches it, and may switch the main screen's pager
 * to its second page. It hands itself to ViewPagerDelayTask so that task can reach the activity.
 * Failed calls and unsuccessful responses leave both the cache and the pager unchanged.
 */
class FlintAndroidCallback(val activity:MainActivity) : Callback<FlintAndroidResult> {
    override fun onFailure(call: Call<FlintAndroidResult>, t: Throwable) {

    }

    override fun onResponse(
        call: Call<FlintAndroidResult>,
        response: Response<FlintAndroidResult>
    ) {
        if (response.isSuccessful) {
            // The body is cached even when null, and the check below reads the result back from
            // CacheManager rather than using the body directly.
            CacheManager.addFlintAndroidConfigResult(response.body())

            val flintAndroidResult = CacheManager.getFlintAndroidResult()
            ///当前渠道在首页推广渠道列表中时切换到第二页
            if (flintAndroidResult != null && flintAndroidResult.promotionChannelsForHomepage.isNotEmpty() &&
                flintAndroidResult.promotionChannelsForHomepage.contains(AppEnvironmentUtils.channel)
            ) {

                // The page switch waits 50 ms on a Handler bound to the calling thread's Looper,
                // and the pager is looked up only when the task runs.
                Handler().postDelayed(ViewPagerDelayTask(this), 50)
            }
        }
    }
}
