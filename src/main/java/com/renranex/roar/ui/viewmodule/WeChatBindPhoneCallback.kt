/*
 * Forwards each HTTP response of a WeChat phone binding to BindPhoneViewModule.responseForPhone
 * after RoarCallback's handling; on a network failure the superclass is not called and only a
 * toast appears.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.AccessTokenResult
import com.renranex.roar.utils.ToastUtils
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class WeChatBindPhoneCallback(private val bindPhoneViewModule: BindPhoneViewModule) :
    RoarCallback<AccessTokenResult>() {
    override fun onResponse(
        call: Call<AccessTokenResult>,
        response: Response<AccessTokenResult>
    ) {
        super.onResponse(call, response)
        bindPhoneViewModule.responseForPhone(response)
    }

    override fun onFailure(call: Call<AccessTokenResult>, t: Throwable) {
        ToastUtils.showToast("微信绑定手机失败")
    }
}
