/*
 * Routes the reply to a bind-phone request that returns an AccessTokenResult back to
 * BindPhoneViewModule, and shows a toast if the call fails.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.AccessTokenResult
import com.renranex.roar.utils.ToastUtils

import retrofit2.Call
import retrofit2.Response

import unnamed.RoarCallback

class BindPhoneCallback constructor(private val bindPhoneModule: BindPhoneViewModule) : RoarCallback<AccessTokenResult>() {

    override fun onFailure(call: Call<AccessTokenResult>, t: Throwable) {
        ToastUtils.showToast("微信绑定手机失败")
    }

    override fun onResponse(call: Call<AccessTokenResult>, response: Response<AccessTokenResult>) {
        super.onResponse(call, response)
        // The response is passed on unchecked, so responseForPhone must cope with an error status
        // or a null body.
        bindPhoneModule.responseForPhone(response)
    }
}
