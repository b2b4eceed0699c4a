/*
 * Handles the reply to the second captcha check. Only a successful response whose result equals
 * success stores the challenge in GeetestVerifier.challage and shows the success dialog. Any other
 * response, or a network failure, shows the failed dialog.
 */
package com.renranex.roar.utils

import com.renranex.roar.result.GTestApiTwoResult
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class GeetestValidateCallback(private val challenge: Ref.ObjectRef<String?>) : RoarCallback<GTestApiTwoResult>() {

    override fun onResponse(call: Call<GTestApiTwoResult>, response: Response<GTestApiTwoResult>) {
        super.onResponse(call, response)
        if (response.isSuccessful) {
            // Comparing against the literal first sends a null body or null result to the failure
            // branch.
            if ("success" == response.body()?.result) {
                // 设置二次验证的challenge
                GeetestVerifier.challage = challenge.element
                // 显示成功对话框
                GeetestVerifier.gt3GeetestUtils?.showSuccessDialog()
            } else {
                GeetestVerifier.gt3GeetestUtils?.showFailedDialog()
                        }
                    } else {
            GeetestVerifier.gt3GeetestUtils?.showFailedDialog()
                    }
    }

    override fun onFailure(call: Call<GTestApiTwoResult>, t: Throwable) {
        super.onFailure(call, t)
        GeetestVerifier.gt3GeetestUtils?.showFailedDialog()
    }

}
