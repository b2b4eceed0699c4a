package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.AccessTokenResult
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.ToastUtils
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class QqRegisterWithPhoneCallback(val inputVerifyModule: InputVerfiyCodeViewModule, val phoneNum: String?, val bindFlag: Boolean) :
    RoarCallback<AccessTokenResult>() {
    override fun onResponse(call: Call<AccessTokenResult>, response: Response<AccessTokenResult>) {
        super.onResponse(call, response)
        LogUtils.i("xxxx", "bindPhone   mPhoneNum=$phoneNum, bind=$bindFlag")
        // Response handling, including error codes, is left to the view module.
        inputVerifyModule.responseForPhone(response)
    }

    override fun onFailure(call: Call<AccessTokenResult>, t: Throwable) {
        // Transport failure only toasts; responseForPhone is not called and super.onFailure is
        // skipped.
        ToastUtils.showToast("QQ绑定手机失败")
    }
}
