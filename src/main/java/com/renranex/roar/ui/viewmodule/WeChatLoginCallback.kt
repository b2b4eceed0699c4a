/*
 * Passes the WeChat token-login response to RegisterViewModule.processCommonResponse, the same
 * handling the QQ login callback uses.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.AccessTokenResult
import com.renranex.roar.utils.ToastUtils
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class WeChatLoginCallback constructor(val viewModel: RegisterViewModule) : RoarCallback<AccessTokenResult>() {
    /**
     * super is not called, so a failed call only shows this toast.
     */
    override fun onFailure(call: Call<AccessTokenResult>, t: Throwable) {
        ToastUtils.showToast("微信登陆失败")
    }

    override fun onResponse(call: Call<AccessTokenResult>, response: Response<AccessTokenResult>) {
        super.onResponse(call, response)
        viewModel.processCommonResponse(response)
    }
}
