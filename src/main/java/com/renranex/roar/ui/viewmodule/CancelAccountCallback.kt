/*
 * Turns the account-cancellation reply into a true or false value on the view model's
 * cancelAccountSuccess. When the server sends a message, the message is shown as a toast and no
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
 * 注销账号
 */
class CancelAccountCallback(val cancelAccountModel: CancelAccountViewModel, val phoneNum: String, val verifyCode: String) :
	RoarCallback<BaseResult>() {
	override fun onResponse(call: Call<BaseResult>, response: Response<BaseResult>) {
		super.onResponse(call, response)
		if (response.isSuccessful && response.body() != null) {
			// Success needs both code 0 and an empty serverMsg. A code 0 reply that carries a
			// message takes the toast branch instead.
			if (response.body()!!.code == 0 && TextUtils.isEmpty(response.body()!!.serverMsg)) {
				cancelAccountModel.cancelAccountSuccess.setValue(true)
			} else if (!TextUtils.isEmpty(response.body()!!.serverMsg)) {
				ToastUtils.showToast(response.body()!!.serverMsg)
				// Returning here leaves cancelAccountSuccess untouched, so observers get no value
				// for this reply.
				return
			} else {
				cancelAccountModel.cancelAccountSuccess.setValue(false)
			}
		} else {
			cancelAccountModel.cancelAccountSuccess.setValue(false)
		}
	}

	override fun onFailure(call: Call<BaseResult>, t: Throwable) {
		super.onFailure(call, t)
		// A call that fails outright reports false, the same as a non-2xx reply or an empty body.
		cancelAccountModel.cancelAccountSuccess.setValue(false)
	}
}
