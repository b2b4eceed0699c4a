/*
 * Handles the server reply to an apprentice request by running the shared RoarCallback response
 * handling and then showing a success toast when the result code is zero.
 */
package com.renranex.roar.ui.main

import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.ToastUtils
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class AcceptApprenticeCallback : RoarCallback<BaseResult?>() {
    override fun onResponse(call: Call<BaseResult?>, response: Response<BaseResult?>) {
        super.onResponse(call, response)
        // A missing body ends the method silently, and any non-zero code shows no toast here.
        val result = response.body() ?: return
        if (result.code == 0) {
            ToastUtils.showToast("收徒成功")
        }
    }
}
