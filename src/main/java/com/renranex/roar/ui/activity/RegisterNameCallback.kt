/*
 * Handles the registration config request: on a successful HTTP status, it shows a random name
 * from the body's user name config and caches the whole body.
 */
package com.renranex.roar.ui.activity

import com.renranex.roar.result.FlintPublicResult
import com.renranex.roar.storage.cache.CacheManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * ClassName: RegisterNameCallback
 * Description: 注册时获取马甲配置
 */
class RegisterNameCallback(private val activity: NewRegisterInformationPerfectionActivity) :
    Callback<FlintPublicResult> {
    override fun onResponse(
        call: Call<FlintPublicResult>,
        response: Response<FlintPublicResult>
    ) {
        // isSuccessful checks only the status code, so a null body passes null to both calls.
        if (response.isSuccessful) {
            activity.showRandomName(response.body()?.userNameConfig)
            CacheManager.addFlintConfigResult(response.body())
        }
    }

    /**
     * On failure, no name is shown and nothing is cached.
     */
    override fun onFailure(call: Call<FlintPublicResult>, t: Throwable) {}
}
