package com.renranex.roar.ui.viewmodule

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.AnalyticsEvents
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class InputVerifySendCodeCallback constructor(private val viewModule: InputVerfiyCodeViewModule)
    : RoarCallback<BaseResult>(){
    override fun onResponse(call: Call<BaseResult>, response: Response<BaseResult>) {
        super.onResponse(call, response)
        // The animation stops on every HTTP response, whether or not it succeeded.
        viewModule.stopAnimFlag.value  = true
        if (response.isSuccessful && response.body()?.code == 0) {
            viewModule.sendSmsSuccess.value  = true
        } else {
            // A non-2xx status or nonzero code is tracked as a send failure, and sendSmsSuccess is
            // not set.
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.A_SendCode_Fail)
        }
        // Sending is allowed again after any HTTP response, whatever its code.
        viewModule.allowSendCode = true
    }

    override fun onFailure(call: Call<BaseResult>, t: Throwable) {
        super.onFailure(call, t)
        viewModule.stopAnimFlag.value  = true
        viewModule.allowSendCode = true
    }
}
