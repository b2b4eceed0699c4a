/*
 * Reports a room info update for 2xx responses only: code 0 toasts success and sets finishSuccess
 * true, and any other code records failCode and sets it false.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.ToastUtils
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

internal class ModifyRoomCallback(private val viewModel: ModifyRoomVM) : RoarCallback<BaseResult>() {
    override fun onFailure(call: Call<BaseResult>, throwable: Throwable) {
        super.onFailure(call, throwable)
    }
    override fun onResponse(call: Call<BaseResult>, response: Response<BaseResult>) {
        super.onResponse(call, response)
        if (response.isSuccessful) {
            // A missing body counts as code -1, so it takes the failure path.
            val code = response.body()?.code ?: -1
            if (code == 0) {
                ToastUtils.showToast("修改房间资料成功")
                viewModel.finishSuccess.value = true
            } else {
                viewModel.failCode = code
                viewModel.finishSuccess.value = false
                // For 4209 the server message goes to errCodeLiveData instead of the generic
                // failure toast.
                if(code == 4209){
                    viewModel.errCodeLiveData.value = response.body()?.serverMsg
                } else {
                    ToastUtils.showToast("修改房间资料失败")
                }
            }
        }
    }
}
