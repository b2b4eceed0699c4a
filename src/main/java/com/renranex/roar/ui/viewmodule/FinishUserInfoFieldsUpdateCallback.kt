package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper

import retrofit2.Call
import retrofit2.Response

import unnamed.RoarCallback

class FinishUserInfoFieldsUpdateCallback(val viewModule: FinishUserInfoViewModule, val updateFields: String) : RoarCallback<BaseResult>() {

    override fun onResponse(call: Call<BaseResult>, response: Response<BaseResult>) {
        super.onResponse(call, response)

        // A non-success HTTP status posts nothing here. Transport failures only show a toast.
        if (response.isSuccessful) {
            if (response.body()?.code == 0) {
                viewModule.finishSuccess.value = true
                // Reloads the user so UserInfoLoadedCallback can refresh the IM profile.
                UserHelper.requestUserInfo(UserInfoLoadedCallback(this))
            } else {
                // Code 4275 marks the head picture invalid. Every non-zero code posts serverMsg.
                if (response.body()?.code == 4275) {
                    viewModule.headPicInvalid.value = true
                }
                viewModule.errMsg.value = response.body()?.serverMsg
            }
        }
    }

    override fun onFailure(call: Call<BaseResult>, t: Throwable) {
        super.onFailure(call, t)
        ToastUtils.showToast("修改失败")
    }

}
