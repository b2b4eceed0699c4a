/*
 * Handles the response to the bound-phone change. A successful HTTP response whose body code is 0
 * sets bindSuccess on the shared BindPhoneViewModel; any other response only shows the server
 * message.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.ApplyChangeMobileResult
import com.renranex.roar.utils.ToastUtils
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

/**
 *   修改绑定手机号回调
 */
class BindPhoneChangeCallback constructor(val viewModel: BindPhoneViewModel) : RoarCallback<ApplyChangeMobileResult>() {
    override fun onResponse(
        call: Call<ApplyChangeMobileResult>,
        response: Response<ApplyChangeMobileResult>
    ) {
        super.onResponse(call, response)

        // A null body fails this check, because null is never equal to 0.
        if (response.isSuccessful && response.body()?.code == 0) {
            viewModel.bindSuccess.value = true
        } else {
            if ((response.body()?.serverMsg?.length ?: 0) > 0) {
                ToastUtils.showToast(response.body()?.serverMsg ?: "")
            }
        }
    }
}
