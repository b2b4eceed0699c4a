/*
 * Handles the send result for the red packet dialog after the base callback runs.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.ToastUtils

import retrofit2.Call
import retrofit2.Response

import unnamed.RoarCallback

class SendGiftResponseCallback(private val dialog: SendRedPacketDialog) : RoarCallback<BaseResult>() {
    override fun onResponse(call: Call<BaseResult>, response: Response<BaseResult>) {
        super.onResponse(call, response)
        if (response.isSuccessful) {
            val code = response.body()?.code
            // Only codes 0 and 4324 act: success shows a toast and closes the dialog, while 4324
            // opens the balance prompt; other codes and failed HTTP responses change nothing here.
            when (code) {
                0 -> {
                    ToastUtils.showToast("发送成功")
                    dialog.dismiss()
                }
                4324 -> {
                    // 余额不足
                    dialog.showBalanceLowerConfirgure()
                }
            }
        }
    }
}
