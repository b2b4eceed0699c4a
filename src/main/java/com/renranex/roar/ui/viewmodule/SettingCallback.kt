/*
 * Reports a settings request's outcome through doSuccess: true on success, and false on a network
 * failure or when onFail reports an error code.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import retrofit2.Call
import unnamed.RoarCallback

class SettingCallback(private val viewModule: SettingViewModule) : RoarCallback<BaseResult>() {

    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        viewModule.doSuccess.value = true
    }

    override fun onFailure(call: Call<BaseResult>, t: Throwable) {
        super.onFailure(call, t)
        viewModule.doSuccess.value = false
    }

    override fun onFail(code: Int) {
        super.onFail(code)
        viewModule.doSuccess.value = false
    }
}
