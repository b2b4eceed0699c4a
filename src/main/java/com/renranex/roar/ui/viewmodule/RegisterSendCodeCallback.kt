package com.renranex.roar.ui.viewmodule

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.AnalyticsEvents
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

/**
 * On any outcome, stops the animation and allows sending a code again.
 */
internal class RegisterSendCodeCallback(private val module: RegisterViewModule): RoarCallback<BaseResult>() {
    override fun onFailure(call: Call<BaseResult>, throwable: Throwable) {
        super.onFailure(call, throwable)
        module.stopAnimFlag.value = true
        module.allowSendCode = true
    }

    override fun onResponse(call: Call<BaseResult>, response: Response<BaseResult>) {
        super.onResponse(call, response)
        // A non-2xx response counts as having no body.
        val result = if (response.isSuccessful) {
            response.body()
        } else {
            null
        }
        // Success needs a 2xx response, a non-null body and code 0; anything else is tracked as a
        // failure.
        if (response.isSuccessful && result != null && result.code == 0) {
            module.sendSmsSuccess.value = true
        } else {
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.a_SendCode_Fail)
        }
        module.stopAnimFlag.value = true
        module.allowSendCode = true
    }
}
