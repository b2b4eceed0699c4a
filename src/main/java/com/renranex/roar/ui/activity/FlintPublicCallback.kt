/*
 * Retrofit callback for the public config request made while finishing the user profile. A
 * successful HTTP response shows a random name from the returned name config, binds the
 * random-name button to a RandomNameClickListener holding that same config, and caches the whole
 * body. A failure or unsuccessful response changes nothing.
 */
package com.renranex.roar.ui.activity

import android.widget.ImageView
import com.renranex.roar.R
import com.renranex.roar.result.FlintPublicResult
import com.renranex.roar.storage.cache.CacheManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FlintPublicCallback internal constructor(internal val activity: FinishUserInfoActivity) : Callback<FlintPublicResult> {
    override fun onFailure(call: Call<FlintPublicResult>, t: Throwable) {}

    override fun onResponse(call: Call<FlintPublicResult>, response: Response<FlintPublicResult>) {
        if (response.isSuccessful) {
            val userNameConfig = response.body()?.userNameConfig
            activity.showRandomName(userNameConfig)
            activity.findViewById<ImageView>(R.id.randNameIv).setOnClickListener(RandomNameClickListener(this, userNameConfig))
            CacheManager.addFlintConfigResult(response.body())
        }
    }
}
