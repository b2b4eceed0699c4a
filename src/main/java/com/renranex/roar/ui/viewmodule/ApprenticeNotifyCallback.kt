/*
 * Turns the result of a submission request into one boolean on
 * ApprenticeAssistantNotifyVM.doSuccess: true on success, and false for either a failure code or a
 * transport failure.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult

import retrofit2.Call

import unnamed.RoarCallback

/**
 * 申请导师、徒弟、助理提交成功
 */
class ApprenticeNotifyCallback(private val viewModule: ApprenticeAssistantNotifyVM) : RoarCallback<BaseResult>() {

    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        viewModule.doSuccess.value = true
    }

    override fun onFail(code: Int) {
        super.onFail(code)
        viewModule.doSuccess.value = false
    }

    /**
     * Covers calls where no usable response arrived, so observers of doSuccess still get false.
     */
    override fun onFailure(call: Call<BaseResult>, t: Throwable) {
        super.onFailure(call, t)
        viewModule.doSuccess.value = false
    }
}
