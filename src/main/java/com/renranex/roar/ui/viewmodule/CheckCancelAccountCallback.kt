/*
 * Posts the server's answer on whether the account can be cancelled to checkCancelAccountResult.
 * Only a successful reply with a body is posted; any other reply sets nothing here.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.CheckCancelAccountResult
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

/**
 * 检测是否可以注销账号
 */
class CheckCancelAccountCallback(val cancelAccountModel: CancelAccountViewModel): RoarCallback<CheckCancelAccountResult>() {
	override fun onResponse(call: Call<CheckCancelAccountResult>, response: Response<CheckCancelAccountResult>) {
		super.onResponse(call, response)
		if (response.isSuccessful && response.body() != null){
			cancelAccountModel.checkCancelAccountResult.value = response.body()
		}
	}
}
