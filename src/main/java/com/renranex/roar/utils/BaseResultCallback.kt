/*
 * A Retrofit callback that runs RoarCallback's own response handling first, then passes the
 * response body, which may be null, to the optional callback.
 */
package com.renranex.roar.utils

import com.renranex.roar.result.BaseResult
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import unnamed.ParamFunction
import unnamed.RoarCallback

class BaseResultCallback(private val callback: ParamFunction<in BaseResult?, Unit>? = null) : RoarCallback<BaseResult>() {

    override fun onResponse(call: Call<BaseResult>, response: Response<BaseResult>) {
        super.onResponse(call, response)
        callback?.invoke(response.body())
        JSONObject()
    }
}
