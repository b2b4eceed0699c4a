/*
 * Handles the reply to a room settings change; failures get only the base callback handling.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.ToastUtils
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class ModifyCallback(private val dialog: RoomSettingDialog) : RoarCallback<BaseResult>() {
    override fun onFailure(call: Call<BaseResult>, t: Throwable) {
        super.onFailure(call, t)
    }

    override fun onResponse(call: Call<BaseResult>, response: Response<BaseResult>) {
        super.onResponse(call, response)
        // A missing body counts as code -1, so only an HTTP success whose code is 0 closes the
        // dialog, shows the toast and runs onAddSuccess.
        if (response.isSuccessful && response.body()?.code ?: -1 == 0) {
            dialog.dismiss()
            ToastUtils.showToast("修改成功")
            dialog.onAddSuccess?.invoke()
        }
    }
}
