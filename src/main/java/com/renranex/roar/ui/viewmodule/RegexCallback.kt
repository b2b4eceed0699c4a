/*
 * Reads the mobile number regex from a public-data response and stores it in both
 * RegisterViewModule.mobileRex and the shared StringUtils2.mobileRegex.
 */
package com.renranex.roar.ui.viewmodule

import android.text.TextUtils
import com.renranex.roar.result.FlintPublicResult
import com.renranex.roar.utils.StringUtils2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegexCallback(private val registerViewModule: RegisterViewModule) : Callback<FlintPublicResult?> {

    override fun onResponse(call: Call<FlintPublicResult?>, response: Response<FlintPublicResult?>) {
        if (response.isSuccessful) {
            // Only a successful response with a non-empty regex overwrites the stored patterns;
            // otherwise, and on onFailure, the previous values stay.
            if (!TextUtils.isEmpty(response.body()?.publicData?.regex)) {
                registerViewModule.mobileRex = response.body()?.publicData?.regex
                StringUtils2.mobileRegex = response.body()?.publicData?.regex
            }
        }
    }

    override fun onFailure(call: Call<FlintPublicResult?>, t: Throwable) {}
}
