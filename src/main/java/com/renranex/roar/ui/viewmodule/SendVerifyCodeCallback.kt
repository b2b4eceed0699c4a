/*
 * Turns the reply to a cancellation verify-code request into true or false on
 * sendVerifyCodeSuccess. When the server sends a message, the message is shown as a toast and no
 * value is set.
 */
package com.renranex.roar.ui.viewmodule

import android.text.TextUtils
import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.ToastUtils
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

/**
 * 发送注销账号验证码
 */
class SendVerifyCodeCallback(val cancelAccountModel: CancelAccountViewModel) : RoarCallback<BaseResult>() {
	override fun onResponse(call: Call<BaseResult>, response: Response<BaseResult>) {
		super.onResponse(call, response)
		if (response.isSuccessful && response.body() != null) {
			// Success needs code 0 and an empty serverMsg together. Any message, even with code 0,
			// goes to the toast branch.
			if (response.body()!!.code == 0 && TextUtils.isEmpty(response.body()!!.serverMsg)) {
				cancelAccountModel.sendVerifyCodeSuccess.setValue(true)
			} else if (!TextUtils.isEmpty(response.body()!!.serverMsg)) {
				ToastUtils.showToast(response.body()!!.serverMsg)
				// Returning skips setting sendVerifyCodeSuccess, so a screen waiting on it
				// receives nothing for this reply.
				return
			} else {
				cancelAccountModel.sendVerifyCodeSuccess.setValue(false)
			}
		} else {
			cancelAccountModel.sendVerifyCodeSuccess.setValue(false)
		}
	}

	override fun onFailure(call: Call<BaseResult>, t: Throwable) {
		super.onFailure(call, t)
		// A call that fails outright reports false, matching a non-2xx or bodiless reply.
		cancelAccountModel.sendVerifyCodeSuccess.setValue(false)
	}
}
