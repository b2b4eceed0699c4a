/*
 * Handles the send-verification-code response. The outcome goes to sendVerifyCodeSuccess on
 * BindPhoneViewModel, and onceSuccess is set once any response arrives.
 */
package com.renranex.roar.ui.viewmodule

import android.text.TextUtils
import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.ToastUtils
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class BindPhoneVerifyCodeCallback constructor(val viewModel: BindPhoneViewModel) :
    RoarCallback<BaseResult>() {
    override fun onResponse(call: Call<BaseResult>, response: Response<BaseResult>) {
        super.onResponse(call, response)

        if (response.isSuccessful && response.body()?.code == 0) {
            // Success also needs an empty serverMsg. A code of 0 that comes with a message is
            // shown as a toast and leaves sendVerifyCodeSuccess unchanged.
            if (response.body()?.code == 0 && TextUtils.isEmpty(response.body()?.serverMsg)) {
                //成功
                viewModel.sendVerifyCodeSuccess.value = true
            } else {
                if (!TextUtils.isEmpty(response.body()?.serverMsg)) {
                    ToastUtils.showToast(response.body()?.serverMsg)
                }
            }
        } else {
            viewModel.sendVerifyCodeSuccess.value = false
        }
        // Set on every path through this method, including HTTP errors.
        viewModel.onceSuccess = true
    }
}
