package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.AccessTokenResult
import com.renranex.roar.utils.ToastUtils
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class WeChatRegisterWithPhoneCallback(val inputVerifyModule: InputVerfiyCodeViewModule) :
    RoarCallback<AccessTokenResult>() {
    override fun onResponse(call: Call<AccessTokenResult>, response: Response<AccessTokenResult>) {
        super.onResponse(call, response)
        // Both success and error responses are handled by responseForPhone.
        inputVerifyModule.responseForPhone(response)
    }

    override fun onFailure(call: Call<AccessTokenResult>, t: Throwable) {
        // Transport failure only toasts, without calling super.onFailure.
        ToastUtils.showToast("微信绑定手机失败")
    }
}
