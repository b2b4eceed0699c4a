/*
 * Reports the outcome of an escort setting request through escortSettingViewModule.doSuccess. It
 * is true on onSuccess, and false on both onFail and onFailure, each after the superclass handler
 * runs.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import retrofit2.Call
import unnamed.RoarCallback

class EscortSettingCallback(private val escortSettingViewModule: EscortSettingViewModule) : RoarCallback<BaseResult>() {

    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        escortSettingViewModule.doSuccess.value = true
    }

    override fun onFail(flag: Int) {
        super.onFail(flag)
        escortSettingViewModule.doSuccess.value = false
    }

    override fun onFailure(call: Call<BaseResult>, t: Throwable) {
        super.onFailure(call, t)
        escortSettingViewModule.doSuccess.value = false
    }
}
