/*
 * Callback for requests that return a BaseResult. Both overrides only forward to RoarCallback, so
 * failures and responses get the base class handling unchanged.
 */
package com.renranex.roar.ui.launch

import com.renranex.roar.result.BaseResult
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

/**
 * 基础结果回调
 */
class BaseResultCallback: RoarCallback<BaseResult>() {
    override fun onFail(throwable: Int) {
        super.onFail(throwable)
    }

    override fun onResponse(call: Call<BaseResult>, response: Response<BaseResult>) {
        super.onResponse(call, response)
    }
}
