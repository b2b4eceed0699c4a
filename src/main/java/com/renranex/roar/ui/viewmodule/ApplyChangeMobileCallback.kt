/*
 * Handles the reply to an apply-change-mobile request: a successful HTTP response with body code 0
 * sets unBindSuccess on the BindPhoneViewModel to true, and otherwise a non-empty server message
 * is shown as a toast.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.ApplyChangeMobileResult
import com.renranex.roar.utils.ToastUtils
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class ApplyChangeMobileCallback(private val bindPhoneViewModule: BindPhoneViewModel) :
    RoarCallback<ApplyChangeMobileResult>() {

    override fun onResponse(
        call: Call<ApplyChangeMobileResult>,
        response: Response<ApplyChangeMobileResult>
    ) {
        super.onResponse(call, response)
        // An HTTP success with a non-zero code falls through to the message branch; with no
        // message, nothing happens.
        if (response.isSuccessful && response.body()?.code == 0) {
            bindPhoneViewModule.unBindSuccess.value = true
        } else if ((response.body()?.serverMsg?.length ?: 0) > 0) {
            ToastUtils.showToast(response.body()?.serverMsg ?: "")
        }
    }
}
