/*
 * Handles the reply to an SMS code request for BindPhoneViewModule. It sets sendSmsSuccess only
 * when the response succeeded and its body's code is 0.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult

import retrofit2.Call
import retrofit2.Response

import unnamed.RoarCallback

internal class BindPhoneSmsCallback constructor(private val bindPhoneModule: BindPhoneViewModule) :
    RoarCallback<BaseResult>() {

    override fun onResponse(call: Call<BaseResult>, response: Response<BaseResult>) {
        super.onResponse(call, response)
        if (response.isSuccessful) {
            if (response.body() != null) {
                if (0 == response.body()?.code) {
                    bindPhoneModule.sendSmsSuccess.value = true
                }
            }
        }
        // This runs after every response, whatever its status or code, so onceSuccess is true even
        // when sendSmsSuccess was not set.
        bindPhoneModule.onceSuccess = true
    }
}
