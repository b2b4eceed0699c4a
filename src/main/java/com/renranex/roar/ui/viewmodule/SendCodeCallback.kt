/*
 * Ends an SMS-code send on InputVerfiyCodeViewModule. Every response and every failure stops the
 * animation and allows sending again. Only a successful body with code 0 sets sendSmsSuccess.
 */
package com.renranex.roar.ui.viewmodule

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.AnalyticsEvents
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class SendCodeCallback(
    private val verifyCodeViewModule: InputVerfiyCodeViewModule
) : RoarCallback<BaseResult>() {

    override fun onResponse(call: Call<BaseResult>, response: Response<BaseResult>) {
        super.onResponse(call, response)
        verifyCodeViewModule.stopAnimFlag.value = true
        val result = response.body()
        // Any other response, such as an HTTP error, a null body or a non-zero code, is tracked
        // with GrowingIO as a send-code failure event.
        if (response.isSuccessful && result != null && result.code == 0) {
            verifyCodeViewModule.sendSmsSuccess.value = true
        } else {
            AbstractGrowingIO.getInstance()
                .track(AnalyticsEvents.getA_SendCode_Fail())
        }
        verifyCodeViewModule.allowSendCode = true
    }

    override fun onFailure(call: Call<BaseResult>, t: Throwable) {
        super.onFailure(call, t)
        verifyCodeViewModule.stopAnimFlag.value = true
        // A network failure re-enables sending but is not tracked as an analytics event.
        verifyCodeViewModule.allowSendCode = true
    }

}
