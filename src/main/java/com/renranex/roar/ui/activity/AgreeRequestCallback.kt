/*
 * Sets the agreement icon's starting selected state from the result of a Retrofit call, whether
 * the call succeeds, returns an error or fails.
 */
package com.renranex.roar.ui.activity

import android.widget.ImageView
import com.renranex.roar.R
import com.renranex.roar.result.FlintPublicResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AgreeRequestCallback constructor(val activity: RegisterNewActivity) : Callback<FlintPublicResult> {
    override fun onResponse(call: Call<FlintPublicResult>, response: Response<FlintPublicResult>) {
        if (response.isSuccessful) {
            val flintPublicResult = response.body()
            // On success the icon is selected if the body's agreeSelected is true or the user is
            // already logged in. A null body counts as not agreed unless the user is logged in.
            activity.findViewById<ImageView>(R.id.agreeIcon)?.isSelected =
                flintPublicResult?.agreeSelected==true || activity.isAllreadyLogined()
        } else {
            // An unsuccessful HTTP response falls back to selected, the same as onFailure below.
            activity.findViewById<ImageView>(R.id.agreeIcon)?.isSelected = true

        }

    }

    override fun onFailure(call: Call<FlintPublicResult>, t: Throwable) {
        activity.findViewById<ImageView>(R.id.agreeIcon)?.isSelected = true
    }

}
