/*
 * Receives the Flint config during launch and caches it when the call succeeds. Success and
 * failure both go back to the view model's prepareLaunch unless the activity is already finishing.
 */
package com.renranex.roar.ui.launch

import com.renranex.roar.result.FlintPublicResult
import com.renranex.roar.storage.cache.CacheManager
import com.renranex.roar.utils.LogUtils
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Flint配置回调
 */
class FlintConfigCallback(
    private val activity: EntryActivity,
    private val startTime: Ref.LongRef
) : Callback<FlintPublicResult> {
    override fun onFailure(call: Call<FlintPublicResult>, t: Throwable) {
        // A failed request does not stop the launch; it only skips caching the config.
        if (!activity.isFinishing) {
            activity.viewModel.prepareLaunch(activity)
        }
    }

    override fun onResponse(call: Call<FlintPublicResult>, response: Response<FlintPublicResult>) {
        if (response.isSuccessful) {
            CacheManager.addFlintConfigResult(response.body())//缓存Flint配置
            
            // The cost is measured from whatever value the caller last stored in the shared
            // startTime holder, read when the response arrives.
            LogUtils.i("cccc", "getFlintPublicList cont = ${System.currentTimeMillis() - startTime.element}")
        }
        // This check keeps prepareLaunch from running on an activity that is already closing, for
        // example after the user left during the request.
        if (!activity.isFinishing) {
            activity.viewModel.prepareLaunch(activity)
        }
    }
}
