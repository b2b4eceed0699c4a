/*
 * Fetches public configuration through a plain Retrofit callback and stores the returned regex in
 * the shared StringUtils2.regex field.
 */
package com.renranex.roar.ui.viewmodule

import android.text.TextUtils
import com.renranex.roar.result.FlintPublicResult
import com.renranex.roar.utils.StringUtils2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FlintPublicCallback : Callback<FlintPublicResult> {
    override fun onResponse(call: Call<FlintPublicResult>, response: Response<FlintPublicResult>) {
        if (response.isSuccessful) {
            // An empty or null regex, a non-success status, or a failed call all keep the earlier
            // StringUtils2.regex value.
            if(!TextUtils.isEmpty(response.body()?.publicData?.regex)){
                StringUtils2.regex = response.body()?.publicData?.regex
            }

        }
    }

    override fun onFailure(call: Call<FlintPublicResult>, t: Throwable) {
    }
}
