/*
 * Handles the result of the access-token request made on the launch screen. Any failure sends the
 * user to registration, and an accepted token sends them to the main page.
 */
package com.renranex.roar.ui.launch

import com.renranex.roar.result.AccessTokenResult
import com.renranex.roar.storage.cache.CacheManager
import com.renranex.roar.utils.UserHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 令牌请求回调
 */
class AccessTokenCallback(private val activity: EntryActivity) : Callback<AccessTokenResult> {
    override fun onFailure(call: Call<AccessTokenResult>, t: Throwable) {
        activity.goToRegisterActivity()
    }

    override fun onResponse(call: Call<AccessTokenResult>, response: Response<AccessTokenResult>) {
        if (response.isSuccessful) {
            // A successful HTTP call can still carry code 401 in its body, and that case is
            // handled like a failure. A null body fails this check and falls into the else branch,
            // where update is skipped and null is handed to the cache.
            if (response.body()?.code == 401) {
                activity.goToRegisterActivity()
            } else {
                // The body is updated before it is cached. Both steps finish before handlerLogined
                // runs and before the user is taken to the main page.
                response.body()?.update()
                CacheManager.addAccessTokenResult(response.body())
                UserHelper.handlerLogined()
                activity.goToMainActivity()
            }

        } else {
            activity.goToRegisterActivity()
        }
    }
}
