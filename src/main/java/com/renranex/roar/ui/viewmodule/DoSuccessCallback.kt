/*
 * Reports a generic operation's outcome on MsgNotifyVM.doSuccess: true from onSuccess, and false
 * from both onFail and onFailure.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import retrofit2.Call
import unnamed.RoarCallback

class DoSuccessCallback(val msgNotifyVm: MsgNotifyVM): RoarCallback<BaseResult>() {
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        msgNotifyVm.doSuccess.value = true
    }

    override fun onFailure(call: Call<BaseResult>, t: Throwable) {
        super.onFailure(call, t)
        // Both failure paths write false, so observers get one negative signal however the request
        // failed.
        msgNotifyVm.doSuccess.value = false
    }

    override fun onFail(code: Int) {
        super.onFail(code)
        msgNotifyVm.doSuccess.value = false
    }
}
